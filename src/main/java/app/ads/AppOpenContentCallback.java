/*
 * Built for one app-open ad with the loader, the screen whose banner yields, the activity and the
 * OpenAdsManager. The reset methods empty the loader and start the next load on the same activity.
 * d instead writes to the manager's preferences.
 */
package app.ads;

import android.app.Activity;

import app.battery.util.BatteryUtils;
import app.common.ui.AppHelpers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.qualedex.battery.charge.alarm.adutils.OpenAdsManager;

/**
 * Load callback for AppOpenAdLoader. b and c both drop the cached ad, resume the listener's ads
 * and reload. d stamps LAST_OPEN_ADS_TIME and pauses them.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenAdLoader cache;
    public final AdDisplayListener listener;
    public final Activity activity;
    public final OpenAdsManager adsManager;

    /**
     * Only an AdViewController is accepted, so the casts of listener in b, c and d always hold.
     */
    public AppOpenContentCallback(AppOpenAdLoader cache, AdViewController listener, Activity activity, OpenAdsManager adsManager) {
        this.cache = cache;
        this.listener = listener;
        this.activity = activity;
        this.adsManager = adsManager;
    }

    @Override
    public final void b() {
        // appOpenAd must be cleared before loadAd, because loadAd returns early while
        // isAdAvailable() is true.
        cache.appOpenAd = null;
        cache.shown = false;
        ((AdViewController) listener).resumeAds();
        cache.loadAd(activity);
    }

    @Override
    public final void c(AdError error) {
        // This is the same reset as b. The error is never read, so every failure ends in a fresh
        // load.
        cache.appOpenAd = null;
        cache.shown = false;
        ((AdViewController) listener).resumeAds();
        cache.loadAd(activity);
    }

    @Override
    public final void d() {
        // The stored time is in epoch milliseconds, taken from currentTimeMillis.
        long currentTime = System.currentTimeMillis();
        BatteryUtils.checkNotNullParameter(adsManager, "<this>");
        AppHelpers.getPrefs(adsManager).edit().putLong("LAST_OPEN_ADS_TIME", currentTime).apply();
        // The stamp and the zeroed counter are both written before the banner pauses.
        AppHelpers.setOpenAdsCounter(0, adsManager);
        ((AdViewController) listener).pauseAds();
    }
}
