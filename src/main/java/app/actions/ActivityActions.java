/*
 * These are stateless static hooks. The private constructor prevents instances, so callers reach
 * the hooks only through the class name.
 */
package app.actions;

import com.qualedex.battery.charge.alarm.AlarmActivity;
import com.qualedex.battery.charge.alarm.MainActivity;

/**
 * Follow-ups after the alarm screen opened (1 s later) and after it returned to MainActivity. The
 * callers hand nothing on and the low-battery screen has no counterpart, so both do nothing.
 */
public final class ActivityActions {
    private ActivityActions() {
    }

    public static void runAlarmFollowUp(AlarmActivity activity) {
    }

    public static void runResultFollowUp(MainActivity activity) {
    }
}
