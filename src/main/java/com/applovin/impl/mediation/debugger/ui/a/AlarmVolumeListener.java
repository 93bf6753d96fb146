/*
 * Applies a new alarm volume and previews it with the chosen full-alarm sound. Each change first
 * cancels any earlier preview, so quick slider moves leave at most one preview player. The player
 * is prepared asynchronously and handed to MediaPlayerPreparedListener through the same holder,
 * while a delayed stopPreview is posted and kept so a later change can cancel it. Because the
 * holders are Ref.ObjectRef boxes passed in from outside, anyone else holding them sees the same
 * player and runnable.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.Preference;

import app.common.ui.AppHelpers;
import app.pages.MediaPlayerPreparedListener;

import com.qualedex.battery.charge.alarm.fragment.SettingFragment;

import kotlin.jvm.internal.Ref;

/**
 * Change listener of ALARM_VOLUME: sets the alarm stream volume and plays the full alarm sound
 * for two seconds at that volume. playerHolder keeps the preview player, stopHolder its pending stop.
 */
public final class AlarmVolumeListener implements Preference.OnPreferenceChangeListener {
    public final AudioManager audioManager;
    public final Ref.ObjectRef playerHolder;
    public final Ref.ObjectRef stopHolder;
    public final SettingFragment.SettingPreferenceFragment fragment;
    /**
     * The handler is bound to the main looper, so the delayed stop runs on the UI thread, and
     * stopPreview can only cancel posts made through this handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AlarmVolumeListener(AudioManager audioManager, Ref.ObjectRef playerHolder, Ref.ObjectRef stopHolder, SettingFragment.SettingPreferenceFragment fragment) {
        this.audioManager = audioManager;
        this.playerHolder = playerHolder;
        this.stopHolder = stopHolder;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue must be an Integer or the cast throws, and flags 0 means no volume panel is
        // shown.
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, (Integer) newValue, 0);
        stopPreview();
        Context context = fragment.requireContext();
        // When FULL_ALARM_URI is unset, the bundled raw alarm_quartz resource plays instead.
        String uri = AppHelpers.getDefaultPrefs(context).getString("FULL_ALARM_URI",
                "android.resource://" + context.getPackageName() + "/raw/alarm_quartz");
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            player.setDataSource(context, Uri.parse(uri));
            // The holder is filled before prepareAsync, so stopPreview can release the player even
            // while it is still preparing.
            playerHolder.element = player;
            player.setOnPreparedListener(new MediaPlayerPreparedListener(playerHolder));
            player.prepareAsync();
            Runnable stop = this::stopPreview;
            stopHolder.element = stop;
            handler.postDelayed(stop, 2000);
        } catch (Exception e) {
            // On any setup failure the new player is released, but true is still returned, so the
            // volume change stands.
            playerHolder.element = null;
            player.release();
        }
        return true;
    }

    /**
     * Both holders are cleared before release, so a second call finds nothing and releases
     * nothing.
     */
    public void stopPreview() {
        if (stopHolder.element != null) {
            handler.removeCallbacks((Runnable) stopHolder.element);
            stopHolder.element = null;
        }
        MediaPlayer player = (MediaPlayer) playerHolder.element;
        playerHolder.element = null;
        if (player != null) {
            player.release();
        }
    }
}
