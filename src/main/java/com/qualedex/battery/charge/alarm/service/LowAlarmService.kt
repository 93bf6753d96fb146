/*
 * Sounds the low-battery alarm and follows the same lifecycle as the full-battery AlarmService,
 * with low-alarm settings throughout. It posts a "Low battery" notification that opens
 * MainActivity with type "low", and it sets the low-alarm-stopped flag. The LOW_ALARM_URI ringtone
 * is used, with the bundled beep resource as both default and fallback. LOW_ALARM_REPEAT defaults
 * to false, so the sound plays once unless it is set. Sound, vibration and the ACTION_NOTIFICATION
 * receiver are set up in onCreate and torn down in onDestroy. Only the full-alarm job is
 * rescheduled, and only when that alarm is enabled.
 */
package com.qualedex.battery.charge.alarm.service

import notification.NotificationHelper
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Vibrator
import app.battery.util.BatteryUtils
import app.common.ui.AppHelpers
import app.receiver.DispatchingReceiver
import alarm.tasks.AlarmCompletionListener
import alarm.tasks.AlarmPreparedListener
import androidx.core.content.ContextCompat
import com.applovin.exoplayer2.m.VibrationTick
import com.qualedex.battery.charge.alarm.MainActivity
import com.qualedex.battery.charge.alarm.R

class LowAlarmService : Service()
{
    /**
     * Null until onCreate takes the sound path, and it stays null when the ringtone string is
     * empty, so onDestroy uses safe calls.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    /**
     * Created only for repeating vibration, together with alarmRunnable, so a non-null handler
     * means the runnable exists.
     */
    @JvmField
    var handler: Handler? = null
    lateinit var alarmRunnable: Runnable

    @JvmField
    var fadeIn = false
    /**
     * Set in onCreate to 60 * 1000 = 60000 ms, and 0 before that.
     */
    @JvmField
    var alarmDuration = 0L

    lateinit var actionReceiver: DispatchingReceiver

    override fun onBind(intent: Intent?): IBinder?
    {
        return null // No binding
    }

    companion object
    {
        const val NO_ID = 0

        // The intent carries type "low" and uses request code 1 with FLAG_UPDATE_CURRENT.
        // FLAG_IMMUTABLE is added on Android 12 and later, where a mutability flag is required.
        fun getLowAlarmIntent(context: Context?): PendingIntent
        {
            // Low alarm turn off
            val lowAlarmIntent = Intent(context, MainActivity::class.java)
            lowAlarmIntent.putExtra("type", "low")
            val flag =
                    if (BatteryUtils.isAtLeastS())
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else
                        PendingIntent.FLAG_UPDATE_CURRENT
            return PendingIntent.getActivity(context, 1, lowAlarmIntent, flag)
        }
    }

    override fun onCreate()
    {
        super.onCreate()

        AppHelpers.setFromOverlay(this, true)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The notification is shown here and again on every onStartCommand.
        NotificationHelper.showNotification(this,"Low battery", getLowAlarmIntent(this), notificationManager)

        // Set alarm stopped to true
        AppHelpers.setLowAlarmStopped(this, true)

        // Initialize preferences
        fadeIn = AppHelpers.getDefaultPrefs(this).getBoolean("FADE_IN", false)
        alarmDuration = 60 * 1000L
        val selectedRingtone =
                Uri.parse(AppHelpers.getDefaultPrefs(this).getString("LOW_ALARM_URI",
                        "android.resource://com.qualedex.battery.charge.alarm/raw/beep_beep"))
        // Defaults to false, so unless the preference is set the sound is not looped and vibration
        // uses the one-shot pattern.
        val repeatAlarm = AppHelpers.getDefaultPrefs(this).getBoolean("LOW_ALARM_REPEAT", false)

        // Set up MediaPlayer
        if (selectedRingtone.toString().isNotEmpty())
        {
            // If the chosen URI fails, the catch retries on the same player with the bundled beep
            // resource, which is also the default. A second failure is swallowed.
            try
            {
                mediaPlayer = MediaPlayer()
                mediaPlayer!!.setDataSource(this, selectedRingtone)
                mediaPlayer!!.setAudioAttributes(AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
            }
            catch (e: Exception)
            {
                try
                {
                    mediaPlayer!!.setDataSource(this, Uri.parse(
                            "android.resource://com.qualedex.battery.charge.alarm/${
                                R.raw.beep_beep
                            }"))
                    mediaPlayer!!.setAudioAttributes(AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                }
                catch (e: Exception)
                {
                }
            }

            // Looping is set before preparation, so a repeating alarm plays until onDestroy stops
            // it.
            mediaPlayer!!.isLooping = repeatAlarm

            try
            {
                // prepareAsync returns at once. The prepared callback reaches the listener set
                // next because the main looper delivers it after onCreate returns.
                mediaPlayer!!.prepareAsync()

                mediaPlayer!!.setOnPreparedListener(AlarmPreparedListener(this, repeatAlarm, 1))
            }
            catch (ignored: Exception)
            {
            }
            // A non-looping sound ends by itself, so a completion listener handles the end of
            // playback.
            if (!repeatAlarm)
            {
                mediaPlayer!!.setOnCompletionListener(AlarmCompletionListener(this, 1))
            }
        } // Revert to vibration
        else if (AppHelpers.isVibrationEnabled(this))
        {
            val startTime = System.currentTimeMillis()
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

            if (repeatAlarm)
            {
                handler = Handler()
                alarmRunnable = VibrationTick(startTime, this, vibrator, 3)
                // The repeating tick runs on a Handler whose callbacks onDestroy removes.
                handler!!.post(alarmRunnable)
            }
            else
            {
                // The pattern vibrates 500 ms, pauses 50 ms and vibrates 500 ms, and index -1
                // means no repeat.
                vibrator.vibrate(longArrayOf(0, 500, 50, 500), -1)
            }
        }

        // Unlike AlarmService, this service reschedules the full-alarm job on creation, and only
        // when that alarm is enabled.
        if (AppHelpers.isFullAlarmEnabled(this))
        {
            BatteryUtils.scheduleFullAlarmJob(this)
        }

        // Register a receiver for actions from the notification
        actionReceiver = DispatchingReceiver(this, 13)
        // The receiver is not exported, so broadcasts from other apps are excluded. It is
        // unregistered in onDestroy.
        ContextCompat.registerReceiver(this, actionReceiver, IntentFilter("ACTION_NOTIFICATION"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy()
    {
        // Stop the sound or vibration
        try
        {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            // Clearing the field makes later safe calls on the player do nothing.
            mediaPlayer = null
        }
        catch (ignored: Exception)
        {
            // stop() throws in an error or unprepared state; the player is still freed.
            mediaPlayer?.release()
        }
        if (handler != null)
        {
            handler!!.removeCallbacks(alarmRunnable)
        }

        // Remove the notification
        stopForeground(true)

        try
        {
            // Any exception, including an uninitialised actionReceiver, is ignored so that the
            // rescheduling below still runs.
            unregisterReceiver(actionReceiver)
        }
        catch (e: Exception)
        {
        }

        // Only the full-alarm job is rescheduled here, and the low-alarm job is left as it is.
        if (AppHelpers.isFullAlarmEnabled(this))
        {
            BatteryUtils.scheduleFullAlarmJob(this)
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int
    {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        NotificationHelper.showNotification(this,"Low battery", getLowAlarmIntent(this), notificationManager)
        // START_NOT_STICKY means the service is not recreated after the process is killed, so the
        // low alarm does not resume by itself.
        return START_NOT_STICKY
    }
}
