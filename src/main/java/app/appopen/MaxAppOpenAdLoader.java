/*
 * The fields are public so MaxAppOpenAdListener can write them, and loadAd is the only place a
 * MaxAppOpenAd is created.
 */
package app.appopen;

import android.app.Activity;

import app.ads.MaxAppOpenAdListener;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.qualedex.battery.charge.alarm.adutils.OpenAdsManager;

/**
 * The AppLovin MAX twin of AppOpenAdLoader: at most one app-open ad, loading at most once at a
 * time. MaxAppOpenAdListener keeps loading, appOpenAd and shown in step with its callbacks.
 */
public final class MaxAppOpenAdLoader {
    public final OpenAdsManager adsManager;
    public MaxAppOpenAd appOpenAd;
    public boolean loading;
    public boolean shown;

    public MaxAppOpenAdLoader(OpenAdsManager adsManager) {
        this.adsManager = adsManager;
    }

    public final boolean isAdAvailable() {
        return appOpenAd != null && appOpenAd.isReady();
    }

    public final void loadAd(Activity activity) {
        // A second call while a request is out, or while a ready ad is held, returns here without
        // creating anything.
        if (loading || isAdAvailable()) return;
        loading = true;
        appOpenAd = new MaxAppOpenAd("YOUR_MAX_APP_OPEN_UNIT_ID", activity);
        // adsManager is passed as both the manager and the listener, so the OpenAdsManager itself
        // is paused and resumed around the ad.
        appOpenAd.setListener(new MaxAppOpenAdListener(this, adsManager, adsManager, activity));
        appOpenAd.loadAd();
    }
}
