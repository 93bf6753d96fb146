/*
 * Wraps the Application as a plain Context, passing it through the not-null parameter check first.
 */
package app.ringtone;

import android.app.Application;
import android.content.Context;

import app.battery.util.BatteryUtils;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Application context) {
        BatteryUtils.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
