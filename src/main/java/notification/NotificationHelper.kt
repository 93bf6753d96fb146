/*
 * Builds the foreground notifications that the app's services post. The tracking path returns an
 * unbuilt builder, so the caller can add content before posting it; the alarm path builds and
 * posts in one go. Channels are created again on every call from API 26 on, so no separate setup
 * step is needed before either method.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.battery.util.hasApi26
import app.battery.util.showInBackground
import app.common.ui.AppHelpers
import com.qualedex.battery.charge.alarm.R
import com.qualedex.battery.charge.alarm.service.LowAlarmService

/**
 * The app's notifications: the ongoing tracking notification of BatteryTrackingService and the
 * alarm notification with which AlarmService and LowAlarmService go foreground.
 */
object NotificationHelper {
    const val TRACKING_CHANNEL = "battery_tracking"
    /**
     * A separate channel ID is needed because an existing channel keeps the importance it was
     * first created with, so turning HIDE_NOTIFICATION on or off needs a different channel.
     */
    const val HIDDEN_TRACKING_CHANNEL = "battery_tracking_hidden"
    const val ALARM_CHANNEL = "battery_alarm"
    const val FULL_ALARM_NOTIFICATION_ID = 2
    /**
     * Distinct IDs let the full-alarm and low-alarm notifications exist side by side instead of
     * replacing each other.
     */
    const val LOW_ALARM_NOTIFICATION_ID = 3

    /**
     * A builder for the tracking notification, on its low-importance channel; with HIDE_NOTIFICATION
     * on, on a minimum-importance channel, which keeps it out of the status bar.
     */
    @JvmStatic
    fun buildNotification(service: Service, nm: NotificationManager): NotificationCompat.Builder {
        val hidden = AppHelpers.isNotificationHidden(service)
        val channel = if (hidden) HIDDEN_TRACKING_CHANNEL else TRACKING_CHANNEL
        if (hasApi26()) {
            // Creating a channel that already exists changes only its name, never its importance.
            nm.createNotificationChannel(NotificationChannel(channel, service.getString(R.string.channel_tracking),
                if (hidden) NotificationManager.IMPORTANCE_MIN else NotificationManager.IMPORTANCE_LOW))
        }
        // The builder priority mirrors the channel importance for devices below API 26, which have
        // no channels.
        return NotificationCompat.Builder(service, channel)
            .setSmallIcon(R.drawable.ic_alarm_stop)
            .setContentTitle(service.getString(R.string.app_name))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(if (hidden) NotificationCompat.PRIORITY_MIN else NotificationCompat.PRIORITY_LOW)
    }

    /**
     * Puts the alarm service in the foreground with an alarm notification: tapping it (or the
     * full-screen intent on a locked device) opens [intent]; its stop action broadcasts
     * "ACTION_NOTIFICATION" to this app, which the alarm services stop on.
     */
    @JvmStatic
    fun showNotification(service: Service, title: String, intent: PendingIntent, nm: NotificationManager) {
        if (hasApi26()) {
            nm.createNotificationChannel(NotificationChannel(ALARM_CHANNEL,
                service.getString(R.string.channel_alarm), NotificationManager.IMPORTANCE_HIGH).apply {
                // With a null sound, posting on this channel makes no noise.
                setSound(null, null)
            })
        }
        // Both alarm services get the same PendingIntent because the request code and intent are
        // equal. setPackage keeps the implicit broadcast inside this app.
        val stop = PendingIntent.getBroadcast(service, 0,
            Intent("ACTION_NOTIFICATION").setPackage(service.packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // One PendingIntent serves as both tap target and full-screen intent.
        val notification = NotificationCompat.Builder(service, ALARM_CHANNEL)
            .setSmallIcon(R.drawable.ic_alarm_stop)
            .setContentTitle(title)
            .setContentIntent(intent)
            .setFullScreenIntent(intent, true)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
            .addAction(R.drawable.ic_alarm_stop, service.getString(R.string.stop_alarm), stop)
            .build()
        // Any other Service subclass, AlarmService included, takes the full-alarm ID.
        val id = if (service is LowAlarmService) LOW_ALARM_NOTIFICATION_ID else FULL_ALARM_NOTIFICATION_ID
        service.showInBackground(id, notification)
    }
}
