/*
 * Completion callback for non-looping playback: when the track finishes it calls
 * RingtonePlayer.stop with the async player's context, which releases the MediaPlayer and abandons
 * audio focus. stop checks that it runs on the async player's handler thread and throws
 * IllegalStateException otherwise.
 */
package app.ringtone;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class RingtoneCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AsyncRingtonePlayer asyncPlayer;
    public final RingtonePlayer ringtonePlayer;

    public RingtoneCompletionListener(RingtonePlayer ringtonePlayer, AsyncRingtonePlayer asyncRingtonePlayer) {
        this.ringtonePlayer = ringtonePlayer;
        this.asyncPlayer = asyncRingtonePlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        RingtonePlayer ringtonePlayer = this.ringtonePlayer;
        Intrinsics.checkNotNullParameter(ringtonePlayer, "this$0");
        AsyncRingtonePlayer asyncRingtonePlayer = this.asyncPlayer;
        Intrinsics.checkNotNullParameter(asyncRingtonePlayer, "this$1");
        ringtonePlayer.stop(asyncRingtonePlayer.context);
    }
}
