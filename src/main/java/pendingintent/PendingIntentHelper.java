/*
 * Wraps an Intent for a later service start, with immutable flags and request code 0.
 * PendingIntents with equal intents and the same request code are shared, so a second call with an
 * equal intent updates the extras of the first instead of making a new one.
 */
package pendingintent;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/** PendingIntents that start a service (BootReceiver's delayed tracking start). */
public final class PendingIntentHelper {
    private static final int FLAGS = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

    private PendingIntentHelper() {
    }

    public static PendingIntent getServicePendingIntent(Context context, Intent intent) {
        return PendingIntent.getService(context, 0, intent, FLAGS);
    }

    /** From API 26 a service started from the background must be started as a foreground service. */
    public static PendingIntent getForegroundServicePendingIntent(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(context, 0, intent, FLAGS);
        }
        return getServicePendingIntent(context, intent);
    }
}
