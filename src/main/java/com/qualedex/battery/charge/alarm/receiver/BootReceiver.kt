/*
 * Restores the battery alarms after the device powers on, but only when START_ON_BOOT is set and
 * the broadcast is a boot-completed or quick-boot power-on action. An enabled full alarm gets its
 * job and the AlarmReceiver alarm rescheduled, and tracking starts at once if the device is
 * already plugged in. An enabled low alarm gets its job rescheduled, and the receiver then reads
 * the battery status before starting the same tracking service. The service is started in one of
 * two ways. When BatteryUtils reports that foreground services are in use, a wake-up alarm three
 * seconds ahead starts it. Otherwise BatteryUtils.startService starts it directly.
 */
package com.qualedex.battery.charge.alarm.receiver

import pendingintent.PendingIntentHelper
import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.battery.util.BatteryUtils
import app.common.ui.AppHelpers
import androidx.core.content.ContextCompat
import com.qualedex.battery.charge.alarm.AlarmReceiver
import com.qualedex.battery.charge.alarm.service.BatteryTrackingService
import java.util.Calendar

class BootReceiver : BroadcastReceiver()
{
    override fun onReceive(context: Context?, intent: Intent?)
    {
        // Both arguments are nullable in this override, and with either one missing there is
        // nothing to read or schedule, so the broadcast is ignored.
        if (intent == null || context == null)
        {
            return
        }

        val preferences = AppHelpers.getDefaultPrefs(context)
        // The preference defaults to false, so nothing is restored on boot until it has been saved
        // as true.
        if (preferences.getBoolean("START_ON_BOOT", false))
        {
            val action = intent.action
            // startsWith matches any action that begins with the boot-completed string, while the
            // two quick-boot actions must match exactly.
            if (action?.startsWith(Intent.ACTION_BOOT_COMPLETED) == true ||
                    action == "android.intent.action.QUICKBOOT_POWERON" ||
                    action == "com.htc.intent.action.QUICKBOOT_POWERON")
            {
                if (AppHelpers.isFullAlarmEnabled(context))
                {
                    BatteryUtils.scheduleFullAlarmJob(context)

                    AlarmReceiver.scheduleAlarm(context)

                    if (!BatteryUtils.isPluggedIn(context))
                    {
                        // No tracking start here; the low alarm below is still restored.
                    }
                    else if (BatteryUtils.usesForegroundService())
                    {
                        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        val serviceIntent = Intent(context, BatteryTrackingService::class.java)
                        val alarmIntent = PendingIntentHelper.getForegroundServicePendingIntent(context, serviceIntent)

                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = System.currentTimeMillis()
                        calendar.add(Calendar.SECOND, 3)
                        // The service is launched by an RTC_WAKEUP alarm three seconds from now,
                        // so a current time of 10:00:00 fires at 10:00:03.
                        alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = alarmIntent
                    }
                    else
                    {
                        BatteryUtils.startService(context, BatteryTrackingService::class.java)
                    }
                }
                if (AppHelpers.isLowAlarmEnabled(context))
                {
                    BatteryUtils.scheduleLowAlarmJob(context)
                    // With a null receiver nothing is registered, and the call only returns the
                    // current sticky ACTION_BATTERY_CHANGED intent, or null if there is none.
                    val batteryStatus = ContextCompat.registerReceiver(context, null,
                            IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED)

                    if (batteryStatus != null)
                    {
                        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                        val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 0)

                        // A zero scale would divide by zero below, so the method returns here. The
                        // full-alarm branch has already run by this point, so only the low-alarm
                        // service start is skipped.
                        if (scale == 0)
                        {
                            return
                        }

                        // Integer percentage, for example level 37 of scale 50 gives 37 * 100 / 50
                        // = 74.
                        val batteryLevel = level * 100 / scale

                        if (BatteryUtils.usesForegroundService())
                        {
                            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            val serviceIntent = Intent(context, BatteryTrackingService::class.java)
                            val alarmIntent = PendingIntentHelper.getForegroundServicePendingIntent(context, serviceIntent)

                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = System.currentTimeMillis()
                            calendar.add(Calendar.SECOND, 3)
                            alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = alarmIntent
                        }
                        else
                        {
                            BatteryUtils.startService(context, BatteryTrackingService::class.java)
                        }
                    }
                }
            }
        }
    }
}
