/*
 * Runnable that performs one of two AlarmActivity actions, chosen by the action code. Code 0 calls
 * the WindowWakeHelper hide and turn-off helpers and clears window flags. Any other code runs the
 * activity's follow-up through ActivityActions.
 */
package app.ui;

import android.os.Build;

import com.qualedex.battery.charge.alarm.AlarmActivity;

import app.actions.ActivityActions;

import app.battery.util.BatteryUtils;

import app.wake.WindowWakeHelper;

public final class AlarmScreenRunnable implements Runnable {
    public final int action;
    public final AlarmActivity activity;

    public AlarmScreenRunnable(AlarmActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = action;
        AlarmActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int value = AlarmActivity.NO_VALUE;
                BatteryUtils.checkNotNullParameter(activity, "this$0");

                // On API 27 and newer, the two helpers run first and only flag 128 is cleared;
                // older versions skip the helpers and clear the wider mask 2621569 in one call.
                if (Build.VERSION.SDK_INT >= 27) {
                    WindowWakeHelper.hideAlarmOverLockScreen(activity);
                    WindowWakeHelper.turnOffAlarmScreen(activity);
                    activity.getWindow().clearFlags(128);
                } else {
                    activity.getWindow().clearFlags(2621569);
                }
                return;
            }
            // Every action value other than 0 lands here.
            default: {
                int value = AlarmActivity.NO_VALUE;
                BatteryUtils.checkNotNullParameter(activity, "this$0");
                ActivityActions.runAlarmFollowUp(activity);
                return;
            }
        }
    }
}
