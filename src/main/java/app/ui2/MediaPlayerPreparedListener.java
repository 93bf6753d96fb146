package app.ui2;

import android.media.MediaPlayer;

import com.qualedex.battery.charge.alarm.fragment.SettingFragment;

import holders.MediaPlayerHolder;

public final class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MediaPlayerHolder playerHolder;

    public MediaPlayerPreparedListener(MediaPlayerHolder mediaPlayerHolder) {
        this.playerHolder = mediaPlayerHolder;
    }

    /**
     * Starts the player kept in the holder, not the mediaPlayer argument. holder.value must be a
     * MediaPlayer, or the cast throws.
     */
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int initialValue = SettingFragment.SettingPreferenceFragment.INITIAL_VALUE;
        MediaPlayerHolder holder = playerHolder;
        MediaPlayer player = (MediaPlayer) holder.value;
        player.start();
    }
}
