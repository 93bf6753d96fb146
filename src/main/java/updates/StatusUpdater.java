/*
 * Reads both alarm switches on every call, and does nothing if either is on. Stopping a service
 * that is not running has no effect, so refresh can run after any switch change.
 */
package updates;

import android.content.Context;
import android.content.Intent;

import app.common.ui.AppHelpers;

import com.qualedex.battery.charge.alarm.service.BatteryTrackingService;

/**
 * Runs after an alarm switch changes: with both alarms off nothing is left to track, so the
 * tracking service stops.
 */
public final class StatusUpdater {
    public static void refresh(Context context) {
        if (!AppHelpers.isFullAlarmEnabled(context) && !AppHelpers.isLowAlarmEnabled(context)) {
            context.stopService(new Intent(context, BatteryTrackingService.class));
        }
    }
}
