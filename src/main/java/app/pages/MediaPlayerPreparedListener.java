package app.pages;

import android.media.MediaPlayer;

import com.qualedex.battery.charge.alarm.fragment.SettingFragment;

import kotlin.jvm.internal.Ref;

public final class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final Ref.ObjectRef playerHolder;

    public MediaPlayerPreparedListener(Ref.ObjectRef mediaPlayerHolder) {
        this.playerHolder = mediaPlayerHolder;
    }

    /**
     * Starts the player kept in the holder, not the mediaPlayer argument. holder.element must be a
     * MediaPlayer, or the cast throws.
     */
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int initialValue = SettingFragment.SettingPreferenceFragment.INITIAL_VALUE;
        Ref.ObjectRef holder = playerHolder;
        MediaPlayer player = (MediaPlayer) holder.element;
        player.start();
    }
}
