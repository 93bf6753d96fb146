package sdk;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import app.common.ui.AppHelpers;

/**
 * Starts the Mobile Ads SDK once per process, for a user who is not premium, so the banner of the
 * first screen does not wait for it.
 */
public final class AdsSdkHelper {
    private static boolean initialized;

    private AdsSdkHelper() {
    }

    public static void initialize(Activity activity) {
        if (initialized || AppHelpers.isPremium(activity)) return;
        initialized = true;
        MobileAds.a(activity.getApplicationContext(), status -> { });
    }
}
