/*
 * Keeps track of charging while the device is plugged in. onCreate posts a "charging"
 * notification, registers PowerConnectionReceiver for power connect and disconnect, and registers
 * a BatteryWatcher for battery-changed broadcasts. It then passes the built notification to
 * showInBackground and clears both alarm-stopped flags. onDestroy unregisters both receivers,
 * cancels the notification and reschedules whichever alarm jobs are enabled.
 */
package com.qualedex.battery.charge.alarm.service

import notification.NotificationHelper
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import app.battery.util.BatteryUtils
import app.common.ui.AppHelpers
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.battery.util.showInBackground
import com.google.android.gms.common.api.internal.BatteryWatcher
import com.qualedex.battery.charge.alarm.AlarmReceiver
import com.qualedex.battery.charge.alarm.R
import com.qualedex.battery.charge.alarm.receiver.PowerConnectionReceiver

class BatteryTrackingService : Service()
{
    /**
     * Set in onCreate and replaced on every onStartCommand. onDestroy uses it to cancel
     * NOTIFICATION_ID.
     */
    @JvmField
    var notificationManager: NotificationManager? = null
    @JvmField
    var notifyBuilder: NotificationCompat.Builder? = null
    @JvmField
    var batteryReceiver: BatteryWatcher? = null
    /**
     * A single instance per service, so the object registered in onCreate is the same one
     * unregistered in onDestroy.
     */
    @JvmField
    val powerConnectionReceiver: PowerConnectionReceiver = PowerConnectionReceiver()

    override fun onBind(intent: Intent?): IBinder?
    {
        return null // No binding
    }

    override fun onCreate()
    {
        super.onCreate()
        // Logs the method name found at index 3 of the current stack trace as the caller.
        BatteryUtils.logDebug("caller = " + Thread.currentThread().stackTrace[3].methodName)

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notifyBuilder = NotificationHelper.buildNotification(this, notificationManager!!)
        notifyBuilder!!.setContentText(getString(R.string.charging))
        // Posted first with a plain notify, under the same ID that showInBackground and the cancel
        // in onDestroy use.
        notificationManager!!.notify(NOTIFICATION_ID, notifyBuilder!!.build())

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        // The not-exported flag keeps out broadcasts from other apps, while the system's power
        // broadcasts still arrive.
        ContextCompat.registerReceiver(this, powerConnectionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // Register/create the BatteryReceiver.
        batteryReceiver = BatteryWatcher(this)
        val batteryReceiverFilter = IntentFilter()
        batteryReceiverFilter.addAction(Intent.ACTION_BATTERY_CHANGED)

        ContextCompat.registerReceiver(this, batteryReceiver, batteryReceiverFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Built after the watcher's first reading, so going foreground keeps the level it wrote.
        showInBackground(NOTIFICATION_ID, notifyBuilder!!.build())

        // Reset both alarm-stopped flags
        AppHelpers.setFullAlarmStopped(this, false)
        // Both flags are cleared on every creation, so an alarm that was silenced earlier can fire
        // again while this service tracks charging.
        AppHelpers.setLowAlarmStopped(this, false)

        val serviceHelperError = AppHelpers.getDefaultPrefs(this).getBoolean(
            "ERROR_ON_SERVICE_HELPER", false)

        // The preference is cleared first, so one report is recorded each time it is set. The
        // exception is thrown and caught only to have a throwable to record along with a logged
        // time.
        if (serviceHelperError)
        {
            AppHelpers.getDefaultPrefs(this).edit().putBoolean("ERROR_ON_SERVICE_HELPER", false).apply()
            try
            {
                throw Exception("Error on Service helper fixed")
            }
            catch (e: Exception)
            {
                app.wake.AppHelpers.logMessage("startForegroundServiceErrorTime2", BatteryUtils.currentTimeString(), this)
                app.wake.AppHelpers.recordException(this, e)
            }
        }
    }

    override fun onDestroy()
    {
        try
        {
            unregisterReceiver(powerConnectionReceiver)
        }
        catch (e: Exception)
        {
        }
        try
        {
            unregisterReceiver(batteryReceiver)
        }
        catch (e: Exception)
        {
        }
        try
        {
            notificationManager?.cancel(NOTIFICATION_ID)
        }
        catch (e: Exception)
        {
        }
        // Only enabled alarms get a job, so ending tracking leaves one pending job for each
        // enabled alarm.
        if (AppHelpers.isFullAlarmEnabled(this))
        {
            BatteryUtils.scheduleFullAlarmJob(this)
        }
        if (AppHelpers.isLowAlarmEnabled(this))
        {
            BatteryUtils.scheduleLowAlarmJob(this)
        }

        stopForeground(true)

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int
    {
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notifyBuilder = NotificationHelper.buildNotification(this, notificationManager!!)
        // START_STICKY asks the system to recreate the service after the process is killed, and
        // this method does not read the intent, which may then be null.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?)
    {
        super.onTaskRemoved(rootIntent)
        // Removing the app's task schedules the AlarmReceiver alarm again.
        AlarmReceiver.scheduleAlarm(this)
        super.onTaskRemoved(rootIntent)
    }

    companion object
    {
        // The notify, showInBackground and cancel calls all use this ID, so they act on a single
        // notification.
        const val NOTIFICATION_ID = 1
    }
}
