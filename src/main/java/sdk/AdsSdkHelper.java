/*
 * Passes the application context, not the activity, together with a callback that discards its
 * argument.
 */
package sdk;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the Mobile Ads SDK, so the banner of the first screen does not wait for it.
 */
public final class AdsSdkHelper {
    private AdsSdkHelper() {
    }

    public static void initialize(Activity activity) {
        MobileAds.a(activity.getApplicationContext(), status -> { });
    }
}
