package app.ringtone2;

import android.content.Context;
import android.media.MediaPlayer;

public final class RingtoneErrorListener implements MediaPlayer.OnErrorListener {
    public final Context context;
    public final RingtonePlayer ringtonePlayer;

    public RingtoneErrorListener(RingtonePlayer ringtonePlayer, Context context) {
        this.ringtonePlayer = ringtonePlayer;
        this.context = context;
    }

    /**
     * Any playback error stops and releases the player. Returning true marks the error as handled,
     * so MediaPlayer does not follow it with a completion callback.
     */
    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        RingtonePlayer ringtonePlayer = this.ringtonePlayer;
        n5.a_2.q(ringtonePlayer, "this$0");
        Context context = this.context;
        n5.a_2.q(context, "$context");
        ringtonePlayer.stop(context);
        return true;
    }
}
