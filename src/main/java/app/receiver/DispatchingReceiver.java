/*
 * Routes every broadcast to one target chosen by kind, casting target to the class that kind
 * expects; a target of the wrong class throws ClassCastException on the first broadcast. Only kind
 * 11 reads the intent, and the other kinds act on receipt alone. The alarm screens stop only if
 * they are not already stopped or finished, so a repeated broadcast does not stop them twice.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualedex.battery.charge.alarm.AlarmActivity;
import com.qualedex.battery.charge.alarm.LowAlarmActivity;
import com.qualedex.battery.charge.alarm.fragment.HomeFragment;
import com.qualedex.battery.charge.alarm.service.AlarmService;
import com.qualedex.battery.charge.alarm.service.LowAlarmService;

/**
 * One receiver class for several owners, picked by kind: 9 AlarmActivity (charger unplugged),
 * 10 LowAlarmActivity (charger plugged in), 11 HomeFragment (battery readings), 12 AlarmService and
 * 13 LowAlarmService (the notification's stop action).
 */
public final class DispatchingReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public DispatchingReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 9: {
                AlarmActivity activity = (AlarmActivity) target;
                if (!activity.getStopped()) activity.stopAlarm();
                return;
            }
            case 10: {
                LowAlarmActivity activity = (LowAlarmActivity) target;
                if (!activity.getFinished()) activity.stopAlarm();
                return;
            }
            case 11:
                ((HomeFragment) target).showBatteryStatus(intent);
                return;
            case 12:
                ((AlarmService) target).stopSelf();
                return;
            // Every kind not listed above, not only 13, is treated as LowAlarmService.
            default:
                ((LowAlarmService) target).stopSelf();
        }
    }
}
