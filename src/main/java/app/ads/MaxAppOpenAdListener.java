/*
 * MaxAppOpenAdLoader.loadAd attaches one such listener to each ad it creates. The load answers
 * only clear loading; the ad object stays in appOpenAd, so isAdAvailable then depends on isReady.
 * Display writes the manager's preferences and pauses the banner, while hidden and display-failed
 * empty the loader and start the next load.
 */
package app.ads;

import android.app.Activity;

import app.appopen.MaxAppOpenAdLoader;
import app.battery.util.BatteryUtils;
import app.common.ui.AppHelpers;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.qualedex.battery.charge.alarm.adutils.OpenAdsManager;

/**
 * AppLovin MAX listener that keeps MaxAppOpenAdLoader state in step, matching what
 * AppOpenContentCallback does for AdMob.
 */
public final class MaxAppOpenAdListener implements MaxAdListener {
    public final MaxAppOpenAdLoader openAdLoader;
    public final OpenAdsManager adsManager;
    public final AdDisplayListener listener;
    /**
     * The activity every follow-up loadAd is made with.
     */
    public final Activity activity;

    /**
     * The constructor takes an AdViewController, so the casts of listener below always hold.
     */
    public MaxAppOpenAdListener(MaxAppOpenAdLoader openAdLoader, OpenAdsManager adsManager, AdViewController listener, Activity activity) {
        this.openAdLoader = openAdLoader;
        this.adsManager = adsManager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        BatteryUtils.checkNotNullParameter(maxAd, "ad");
        // Success and failure both clear loading, so the flag is never left set once the request
        // is answered.
        openAdLoader.loading = false;
    }


    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        BatteryUtils.checkNotNullParameter(str, "adUnitId");
        BatteryUtils.checkNotNullParameter(maxError, "error");
        // A failed ad stays in appOpenAd but is not ready, so isAdAvailable is false and the next
        // loadAd creates a new one.
        openAdLoader.loading = false;
    }


    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        BatteryUtils.checkNotNullParameter(maxAd, "ad");
        // Stamps LAST_OPEN_ADS_TIME and zeroes the open-ads counter before pausing the listener's
        // ads.
        long currentTime = System.currentTimeMillis();
        BatteryUtils.checkNotNullParameter(adsManager, "<this>");
        AppHelpers.getPrefs(adsManager).edit().putLong("LAST_OPEN_ADS_TIME", currentTime).apply();
        AppHelpers.setOpenAdsCounter(0, adsManager);
        ((AdViewController) listener).pauseAds();
    }


    @Override
    public final void onAdClicked(MaxAd maxAd) {
        // A click changes no loader state.
        BatteryUtils.checkNotNullParameter(maxAd, "ad");
    }


    @Override
    public final void onAdHidden(MaxAd maxAd) {
        BatteryUtils.checkNotNullParameter(maxAd, "ad");
        MaxAppOpenAdLoader state = openAdLoader;
        // Hidden and display-failed share this path: drop the ad, resume the listener's ads, then
        // request a new one.
        state.appOpenAd = null;
        state.shown = false;
        ((AdViewController) listener).resumeAds();
        // loadAd does not return early here: appOpenAd was just cleared, and loading was cleared
        // when the ad loaded.
        state.loadAd(activity);
    }


    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        BatteryUtils.checkNotNullParameter(maxAd, "ad");
        BatteryUtils.checkNotNullParameter(maxError, "error");
        MaxAppOpenAdLoader state = openAdLoader;
        state.appOpenAd = null;
        state.shown = false;
        ((AdViewController) listener).resumeAds();
        // This is the same reset as onAdHidden, so a display failure also ends in a fresh load.
        state.loadAd(activity);
    }
}
