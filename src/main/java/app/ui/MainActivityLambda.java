package app.ui;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import app.battery.util.BatteryUtils;

import com.qualedex.battery.charge.alarm.MainActivity;
import com.qualedex.battery.charge.alarm.R;

/**
 * One function object serving two callbacks; index picks the branch, and both branches return the
 * same unit value.
 */
public final class MainActivityLambda extends z8.i_2 implements y8.l_2 {
    public final int index;
    public final MainActivity activity;

    public MainActivityLambda(MainActivity activity, int index) {
        super(1);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object param) {
        q8.i_2 unit = q8.i_2.a;
        int index = this.index;
        MainActivity activity = this.activity;
        switch (index) {
            case 0:
                boolean granted = (Boolean) param;
                // The notification settings screen opens only after a granted result, and only
                // where BatteryUtils reports that screen is supported.
                if (granted && BatteryUtils.isNotificationSettingsSupported()) {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    activity.notificationPermissionLauncher.i(intent);
                }
                return unit;
            default:
                s5.g_2 permState = (s5.g_2) param;
                BatteryUtils.checkParameterNotNull(permState, "it");
                Drawable drawable = permState.a;
                if (drawable != null) {
                    int color = activity.getResources().getColor(R.color.tab_button);
                    // mutate() keeps the tint on this drawable alone, so other users of the same
                    // drawable state stay untinted.
                    drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
                return unit;
        }
    }
}
