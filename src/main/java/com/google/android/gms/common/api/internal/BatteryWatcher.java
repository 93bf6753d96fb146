/*
 * Turns each battery broadcast into a whole percentage and updates the tracking notification with
 * it. It then checks whether the full or low alarm service should start.
 */
package com.google.android.gms.common.api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.qualedex.battery.charge.alarm.R;
import com.qualedex.battery.charge.alarm.service.AlarmService;
import com.qualedex.battery.charge.alarm.service.BatteryTrackingService;
import com.qualedex.battery.charge.alarm.service.LowAlarmService;

import app.battery.util.BatteryUtilsKt;
import app.common.ui.AppHelpers;

/**
 * The battery-level watcher of BatteryTrackingService (ACTION_BATTERY_CHANGED). It keeps the
 * tracking notification's text current and starts the full alarm when plugged in at or above
 * FULL_ALARM_LEVEL, or the low alarm when unplugged at or below LOW_ALARM_LEVEL, each only while
 * enabled and not yet stopped since the last plug change.
 */
public final class BatteryWatcher extends BroadcastReceiver {
    public final BatteryTrackingService service;

    public BatteryWatcher(BatteryTrackingService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        // A zero or missing scale would mean dividing by zero, so such a broadcast is ignored,
        // notification update included.
        if (scale == 0) return;
        // Integer division truncates, so level 199 of scale 200 gives 99, not 100.
        int percent = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale;
        // Any non-zero plug type counts as plugged.
        boolean plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;

        service.notifyBuilder.setContentText(service.getString(R.string.charging) + " · "
                + service.getString(R.string.battery_level_text, percent));
        // Posting under the same NOTIFICATION_ID replaces the notification on every broadcast,
        // before any alarm check.
        service.notificationManager.notify(BatteryTrackingService.NOTIFICATION_ID, service.notifyBuilder.build());

        if (plugged) {
            if (AppHelpers.isFullAlarmEnabled(service)
                    && !AppHelpers.getPrefs(service).getBoolean("FULL_ALARM_STOPPED", false)
                    && percent >= AppHelpers.getFullAlarmLevel(service)) {
                // Every qualifying broadcast repeats this start request until FULL_ALARM_STOPPED
                // is set or the level drops.
                BatteryUtilsKt.startServiceSafely(service, AlarmService.class);
            }
        } else if (AppHelpers.isLowAlarmEnabled(service)
                && !AppHelpers.getPrefs(service).getBoolean("LOW_ALARM_STOPPED", false)
                && percent <= AppHelpers.getLowAlarmLevel(service)) {
            // With a low level of 20, a reading of 20 starts the low alarm and a reading of 21
            // does not.
            BatteryUtilsKt.startServiceSafely(service, LowAlarmService.class);
        }
    }
}
