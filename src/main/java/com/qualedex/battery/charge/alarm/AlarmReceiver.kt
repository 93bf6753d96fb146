/*
 * Starts BatteryTrackingService when its broadcast arrives, as a foreground service on Oreo and
 * up. If that start throws, BatteryUtils schedules another attempt 2 seconds later.
 * `scheduleAlarm` sets a one-shot broadcast to this receiver 6 seconds out on the elapsed-realtime
 * clock, then makes sure the receiver component is enabled.
 */
package com.qualedex.battery.charge.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import app.battery.util.BatteryUtils
import com.qualedex.battery.charge.alarm.service.BatteryTrackingService
import androidx.core.content.ContextCompat

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context does nothing.
        context?.let {
            val service = Intent(it, BatteryTrackingService::class.java)
            if (BatteryUtils.isAtLeastOreo()) {
                try {
                    ContextCompat.startForegroundService(it, service)
                } catch (e : Exception){
                    val alarm = it.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    BatteryUtils.scheduleRestart(it, alarm, System.currentTimeMillis() + 2 * 1000)
                }
            } else {
                 it.startService(service)
            }
        }
    }

    companion object {

        @JvmStatic
        fun scheduleAlarm(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarm = Intent(context, AlarmReceiver::class.java)
            val pendingIntent: PendingIntent =
                if (BatteryUtils.isAtLeastMarshmallow()) {
                    // FLAG_CANCEL_CURRENT with request code 8 replaces any earlier pending
                    // broadcast, so at most one stays scheduled.
                    PendingIntent.getBroadcast(
                        context, 8, alarm,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                    )
                } else {
                    PendingIntent.getBroadcast(
                        context, 8,
                        alarm, PendingIntent.FLAG_CANCEL_CURRENT
                    )
                }
            // ELAPSED_REALTIME does not wake a sleeping device, and `set` may deliver later than
            // the 6 seconds.
            val timeInMillis = 6 * 1000 + SystemClock.elapsedRealtime();
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, timeInMillis, pendingIntent)

            val pm = context.applicationContext.packageManager
            // DONT_KILL_APP changes the component state without stopping the running app.
            pm.setComponentEnabledSetting(
                ComponentName(context.applicationContext, AlarmReceiver::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }
}
