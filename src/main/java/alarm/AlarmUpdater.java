/*
 * It keeps no state and only hands the context to BatteryUtils.rescheduleAlarms.
 */
package alarm;

import android.content.Context;

import app.battery.util.BatteryUtils;

/**
 * Called after an alarm sound is chosen: the alarm tracking restarts so it runs with the stored
 * settings.
 */
public final class AlarmUpdater {
    public static void update(Context context) {
        BatteryUtils.rescheduleAlarms(context);
    }
}
