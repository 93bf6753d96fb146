/*
 * Error callback that tears down playback on any MediaPlayer error by calling RingtonePlayer.stop
 * with the stored context. Returning true marks the error handled, so MediaPlayer does not also
 * invoke the completion listener; stop still requires the async player's handler thread.
 */
package app.ringtone;

import android.content.Context;
import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class RingtoneErrorListener implements MediaPlayer.OnErrorListener {
    public final Context context;
    public final RingtonePlayer ringtonePlayer;

    public RingtoneErrorListener(RingtonePlayer ringtonePlayer, Context context) {
        this.ringtonePlayer = ringtonePlayer;
        this.context = context;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        RingtonePlayer ringtonePlayer = this.ringtonePlayer;
        Intrinsics.checkNotNullParameter(ringtonePlayer, "this$0");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        ringtonePlayer.stop(context);
        return true;
    }
}
