/*
 * Keeps the Application as a Context next to an initially empty Uri-to-String map.
 */
package app.ringtone;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.collection.ArrayMap;

import app.battery.util.BatteryUtils;

public final class CacheHolder {
    public final Context context;
    public final ArrayMap<Uri, String> cache;

    public CacheHolder(Application context) {
        BatteryUtils.checkNotNullParameter(context, "context");
        this.context = context;
        // ArrayMap created with room for 16 entries before it must grow.
        this.cache = new ArrayMap<>(16);
    }
}
