/*
 * Applies a switch toggle to one of two alarms. Each toggle first passes a notification-permission
 * gate, then stores the enabled flag, schedules or cancels that alarm's unique WorkManager job,
 * clears its stopped flag, writes the note text and asks StatusUpdater to refresh. Only the full
 * alarm branch may also start BatteryTrackingService while the device is plugged in. alarmType 0
 * picks the full alarm; every other value picks the low alarm.
 */
package app.pages;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.work.WorkManager;

import com.qualedex.battery.charge.alarm.fragment.HomeFragment;
import com.qualedex.battery.charge.alarm.service.AlarmService;
import com.qualedex.battery.charge.alarm.service.BatteryTrackingService;

import app.battery.util.BatteryUtils;
import app.common.ui.AppHelpers;
import events.AskNotificationPermissionEvent;
import org.greenrobot.eventbus.EventBus;
import updates.StatusUpdater;

public final class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 means the full alarm; any other value runs the low alarm branch.
     */
    public final int alarmType;
    public final TextView noteView;
    public final HomeFragment fragment;

    public AlarmSwitchListener(HomeFragment fragment, TextView noteView, int i) {
        alarmType = i;
        this.fragment = fragment;
        this.noteView = noteView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String noteText;
        switch (alarmType) {
            case 0: {
                int defaultMode = HomeFragment.DEFAULT_MODE;
                // Without the required permission switching on is refused: it resets the stored
                // flag and the switch and posts AskNotificationPermissionEvent (the permission dialog). Switching off
                // always goes through, so the stored flag and the job follow the switch.
                if (BatteryUtils.requiresNotificationPermission()) {
                    Context context = fragment.getContext();
                    if (!BatteryUtils.hasNotificationPermission(context)) {
                        if (isChecked) {
                            Context context1 = fragment.getContext();
                            AppHelpers.setFullAlarmEnabled(context1, false);
                            Switch fullAlarmSwitch = fragment.fullAlarmSwitch;
                            if (fullAlarmSwitch != null) {
                                // If this listener is attached to that switch, setChecked(false)
                                // re-enters with isChecked false and switches the alarm off.
                                fullAlarmSwitch.setChecked(false);
                            }
                            EventBus.getDefault().post(new AskNotificationPermissionEvent());
                            return;
                        }
                    }
                }
                // Stored before the job is scheduled or cancelled; the isFullAlarmEnabled check
                // further down reads this same value back.
                Context context = fragment.getContext();
                AppHelpers.setFullAlarmEnabled(context, isChecked);
                if (isChecked) {
                    Context ctx = fragment.getContext();
                    BatteryUtils.scheduleFullAlarmJob(ctx);
                } else {
                    Context ctx = fragment.getContext();
                    // Cancelling by unique name only affects work queued under FULL_ALARM_JOB; the
                    // low alarm's job is left alone.
                    WorkManager.getInstance(ctx).cancelUniqueWork("FULL_ALARM_JOB");
                }
                Context context1 = fragment.getContext();
                // Starts BatteryTrackingService only when plugged in, the stored flag is on and no
                // AlarmService is running; switching off never starts or stops a service here.
                if (HomeFragment.isPluggedIn(context1)) {
                    Context context2 = fragment.getContext();
                    if (AppHelpers.isFullAlarmEnabled(context2)) {
                        Context context3 = fragment.getContext();
                        if (!BatteryUtils.isServiceRunning(context3, AlarmService.class.getName())) {
                            Context context4 = fragment.getContext();
                            BatteryUtils.startService(context4, BatteryTrackingService.class);
                        }
                    }
                }
                Context context2 = fragment.getContext();
                // Cleared whether the switch went on or off, so a newly enabled alarm starts out
                // not stopped.
                AppHelpers.setFullAlarmStopped(context2, false);
                if (isChecked) {
                    Context context3 = fragment.getContext();
                    // The note shows the stored level; for example, 80 gives "Full alarm at 80%".
                    int fullBatteryLevel = AppHelpers.getFullAlarmLevel(context3);
                    noteText = "Full alarm at " + fullBatteryLevel + "%";
                } else {
                    noteText = "Full alarm is off";
                }
                noteView.setText(noteText);
                // Runs last, after the flag, job, stopped state and note have all been updated.
                StatusUpdater.refresh(fragment.getContext());
                return;
            }
            default: {
                int defaultMode2 = HomeFragment.DEFAULT_MODE;
                if (BatteryUtils.requiresNotificationPermission()) {
                    Context context = fragment.getContext();
                    if (!BatteryUtils.hasNotificationPermission(context)) {
                        // Same gate as the full branch: switching on without permission resets the
                        // low flag and switch, posts the permission event and returns before any
                        // job is touched.
                        if (isChecked) {
                            Context context1 = fragment.getContext();
                            AppHelpers.setLowAlarmEnabled(context1, false);
                            Switch lowAlarmSwitch = fragment.lowAlarmSwitch;
                            if (lowAlarmSwitch != null) {
                                // If this listener is attached to lowAlarmSwitch, this call
                                // re-enters onCheckedChanged with isChecked false.
                                lowAlarmSwitch.setChecked(false);
                            }
                            EventBus.getDefault().post(new AskNotificationPermissionEvent());
                            return;
                        }
                    }
                }
                Context context = fragment.getContext();
                AppHelpers.setLowAlarmEnabled(context, isChecked);
                if (isChecked) {
                    Context ctx = fragment.getContext();
                    BatteryUtils.scheduleLowAlarmJob(ctx);
                } else {
                    Context ctx = fragment.getContext();
                    // Cancels only LOW_ALARM_JOB; the full alarm's job is untouched.
                    WorkManager.getInstance(ctx).cancelUniqueWork("LOW_ALARM_JOB");
                }
                // Unlike the full branch, there is no plugged-in check or service start for the
                // low alarm.
                Context context1 = fragment.getContext();
                AppHelpers.setLowAlarmStopped(context1, false);
                if (isChecked) {
                    Context context2 = fragment.getContext();
                    int lowAlarmLevel = AppHelpers.getLowAlarmLevel(context2);
                    noteText = "Low alarm at " + lowAlarmLevel + "%";
                } else {
                    noteText = "Low alarm is off";
                }
                noteView.setText(noteText);
                StatusUpdater.refresh(fragment.getContext());
                return;
            }
        }
    }
}
