/*
 * Loads an app-open ad and reports whether a loaded one is still fresh. loadAd returns at once
 * while a load is running or a fresh ad is held; otherwise it sets loading, builds the request and
 * hands the result to an AppOpenLoadCallback bound to this loader.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;

import app.battery.util.BatteryUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.qualedex.battery.charge.alarm.adutils.OpenAdsManager;

import app.receiver.AdRequestBuilder;

import java.util.Date;

public final class AppOpenAdLoader {
    public final OpenAdsManager adsManager;
    public AppOpenAd appOpenAd;
    public boolean loading;
    public boolean shown;
    public long loadTime;


    public AppOpenAdLoader(OpenAdsManager adsManager) {
        this.adsManager = adsManager;
    }


    // A loaded ad stays usable for four hours.
    public final boolean isAdAvailable() {
        // The limit is 14,400,000 ms. An ad whose loadTime is t is available up to t + 14,399,999
        // and expired at t + 14,400,000.
        return (appOpenAd != null) && (new Date().getTime() - loadTime) < (4 * 3600 * 1000);
    }


    public final void loadAd(Activity activity) {
        BatteryUtils.checkNotNullParameter(activity, "context");
        if (loading || isAdAvailable()) return;
        loading = true;
        AdRequestBuilder requestBuilder = new AdRequestBuilder(12);
        // A stored status of NON_PERSONALIZED or UNKNOWN adds npa=1, the request's
        // non-personalized flag. Any other status sends no extras.
        if (BatteryUtils.areEqual(BatteryUtils.getConsentStatus(activity), "NON_PERSONALIZED") || BatteryUtils.areEqual(BatteryUtils.getConsentStatus(activity), "UNKNOWN")) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            requestBuilder.h(extras);
        }
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
        AdRequest request = new AdRequest(requestBuilder);
        AppOpenAd.load(activity, "ca-app-pub-0000000000000000/0000000000", request, loadCallback);
    }
}
