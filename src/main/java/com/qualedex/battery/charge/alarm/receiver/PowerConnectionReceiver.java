/*
 * Responds to power connect and disconnect broadcasts by recording the charging state and
 * switching alarm and tracking services on or off. The stored settings it writes are also read by
 * ChargerConnectedListener and LowBatteryListener.
 */
package com.qualedex.battery.charge.alarm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualedex.battery.charge.alarm.service.AlarmService;
import com.qualedex.battery.charge.alarm.service.BatteryTrackingService;
import com.qualedex.battery.charge.alarm.service.LowAlarmService;

import app.common.ui.AppHelpers;

import app.battery.util.BatteryUtils;

public final class PowerConnectionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        // Both the action and the context are required, because every branch reads or writes
        // settings through the context.
        if (action != null && context != null) {
            // The two stopped flags are cleared for any non-null action, including actions that
            // match neither branch below.
            AppHelpers.setFullAlarmStopped(context, false);
            AppHelpers.setLowAlarmStopped(context, false);
            // On connect the low alarm is stopped, and tracking starts only if the full alarm is
            // enabled.
            if (BatteryUtils.areEqual(action, "android.intent.action.ACTION_POWER_CONNECTED")) {
                AppHelpers.setLastCharging(context, "true");
                BatteryUtils.stopService(context, LowAlarmService.class);
                if (AppHelpers.isFullAlarmEnabled(context)) {
                    BatteryUtils.startService(context, BatteryTrackingService.class);
                    return;
                }
                return;
            }
            if (BatteryUtils.areEqual(action, "android.intent.action.ACTION_POWER_DISCONNECTED")) {
                AppHelpers.setLastCharging(context, "false");
                BatteryUtils.stopService(context, AlarmService.class);
                // Tracking stops when the low alarm uses method "1" or is disabled; with method
                // "0" and the low alarm enabled it keeps running, and the block below starts it if
                // needed.
                if (BatteryUtils.areEqual(AppHelpers.getLowAlarmMethod(context), "1") || !AppHelpers.isLowAlarmEnabled(context)) {
                    BatteryUtils.stopService(context, BatteryTrackingService.class);
                }
                // The full alarm job is scheduled even while unplugged, so it stays queued for the
                // next charge.
                if (AppHelpers.isFullAlarmEnabled(context)) {
                    BatteryUtils.scheduleFullAlarmJob(context);
                }
                // Example: low alarm enabled with method "0" means tracking was not stopped above,
                // the low job is scheduled and tracking is started here.
                if (AppHelpers.isLowAlarmEnabled(context)) {
                    BatteryUtils.scheduleLowAlarmJob(context);
                    if (BatteryUtils.areEqual(AppHelpers.getLowAlarmMethod(context), "0")) {
                        BatteryUtils.startService(context, BatteryTrackingService.class);
                    }
                }
            }
        }
    }
}
