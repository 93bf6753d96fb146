/*
 * Handles activity results for MainActivity, with the action code choosing what follows; the
 * ActivityResult itself is never inspected. Code 0 checks notification permission again and, if it
 * is granted, posts a NotificationPermissionGrantedEvent on the default EventBus and shows a
 * toast. Code 1 shows the info dialog and then runs the ActivityActions follow-up. Any other code
 * only shows the info dialog.
 */
package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.qualedex.battery.charge.alarm.MainActivity;

import app.actions.ActivityActions;

import app.battery.util.BatteryUtils;

import app.events.NotificationPermissionGrantedEvent;

import org.greenrobot.eventbus.EventBus;

public final class MainActivityResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int action;
    public final MainActivity activity;

    public MainActivityResultCallback(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int kind = this.action;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) result;
                int tab = MainActivity.DEFAULT_TAB;
                BatteryUtils.checkNotNullParameter(activity, "this$0");
                // Permission is checked fresh rather than read from the result, so a denied
                // request returns with no event and no toast.
                if (BatteryUtils.hasNotificationPermission(activity)) {
                    EventBus.getDefault().post(new NotificationPermissionGrantedEvent());
                    BatteryUtils.showToast(1, activity, "Alarm is now active");
                    return;
                }
                return;
            }
            case 1: {
                ActivityResult activityResult2 = (ActivityResult) result;
                int tab = MainActivity.DEFAULT_TAB;
                BatteryUtils.checkNotNullParameter(activity, "this$0");
                // Case 1 differs from the default only by the follow-up call made after the dialog
                // is requested.
                activity.showInfoDialog();
                ActivityActions.runResultFollowUp(activity);
                return;
            }
            default: {
                ActivityResult activityResult3 = (ActivityResult) result;
                int tab = MainActivity.DEFAULT_TAB;
                BatteryUtils.checkNotNullParameter(activity, "this$0");
                activity.showInfoDialog();
                return;
            }
        }
    }
}
