package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gelitenight.waveview.library.WaveView;
import com.qualedex.battery.charge.alarm.AlarmActivity;
import com.qualedex.battery.charge.alarm.LowAlarmActivity;
import com.qualedex.battery.charge.alarm.fragment.HomeFragment;
import com.qualedex.battery.charge.alarm.service.AlarmService;
import com.qualedex.battery.charge.alarm.service.LowAlarmService;

import app.battery.util.BatteryUtilsKt;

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
                showBatteryInfo((HomeFragment) target, context, intent);
                return;
            case 12:
                ((AlarmService) target).stopSelf();
                return;
            default:
                ((LowAlarmService) target).stopSelf();
        }
    }

    /** Plug and unplug broadcasts carry no readings: the sticky battery intent supplies them. */
    private static void showBatteryInfo(HomeFragment home, Context context, Intent intent) {
        Intent status = intent != null && Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()) ? intent
                : ContextCompat.registerReceiver(context, null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                        ContextCompat.RECEIVER_NOT_EXPORTED);
        if (status == null) return;
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        if (scale == 0) return;
        int percent = status.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale;
        WaveView waveView = home.getWaveView();
        if (waveView != null) waveView.setWaterLevelRatio(percent / 100f);
        TextView chargingView = home.getChargingView();
        if (chargingView != null) {
            chargingView.setText(status.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0 ? "Charging" : "Discharging");
        }
        home.updateBatteryInfo(status.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f, percent,
                status.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0), BatteryUtilsKt.batteryHealthText(status),
                BatteryUtilsKt.chargingType(status));
    }
}
