/*
 * Two callbacks for MainActivity picked by index: 0 handles a permission result by opening the
 * app's notification settings, and any other index tints a TabLayout tab's icon in the tab_button
 * color.
 */
package app.ui;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.battery.util.BatteryUtils;

import com.qualedex.battery.charge.alarm.MainActivity;
import com.qualedex.battery.charge.alarm.R;

public final class MainActivityLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int index;
    public final MainActivity activity;

    public MainActivityLambda(MainActivity activity, int index) {
        super(1);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object param) {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        MainActivity activity = this.activity;
        switch (index) {
            case 0:
                // Unboxes the result, so a null param throws.
                boolean granted = (Boolean) param;
                // Settings open only when permission was granted and BatteryUtils reports the
                // screen supported; the extra names this app's package so the settings page is for
                // this app.
                if (granted && BatteryUtils.isNotificationSettingsSupported()) {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    activity.notificationPermissionLauncher.launch(intent);
                }
                return unit;
            default:
                TabLayout.Tab tab = (TabLayout.Tab) param;
                BatteryUtils.checkNotNullParameter(tab, "it");
                Drawable drawable = tab.getIcon();
                if (drawable != null) {
                    int color = activity.getResources().getColor(R.color.tab_button);
                    // mutate gives the icon its own drawable state so the SRC_IN tint, which
                    // repaints the icon's shape in the given color, does not spread to other users
                    // of the same drawable.
                    drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
                return unit;
        }
    }
}
