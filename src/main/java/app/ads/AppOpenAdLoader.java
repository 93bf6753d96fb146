package app.ads;

import android.app.Activity;
import android.os.Bundle;

import app.battery.util.BatteryUtils;

import com.google.android.gms.internal.ads.ma;
import com.google.android.gms.internal.ads.pq;
import com.google.android.gms.internal.ads.ue;
import com.google.android.gms.internal.ads.va;
import com.google.android.gms.internal.ads.vd;
import com.qualedex.battery.charge.alarm.adutils.OpenAdsManager;

import app.receiver.x0_2;

import java.util.Date;

/**
 * Holds at most one AdMob app-open ad with its load time. Callbacks null appOpenAd so that a new
 * load can start.
 */
public final class AppOpenAdLoader {
    public final OpenAdsManager adsManager;
    public ma appOpenAd;
    public boolean loading;
    public boolean shown;
    public long loadTime;


    public AppOpenAdLoader(OpenAdsManager adsManager) {
        this.adsManager = adsManager;
    }


    // A loaded ad stays usable for four hours.
    public final boolean isAdAvailable() {
        // 4 * 3600 * 1000 = 14,400,000 ms, which fits in an int.
        return (appOpenAd != null) && (new Date().getTime() - loadTime) < (4 * 3600 * 1000);
    }


    public final void loadAd(Activity activity) {
        BatteryUtils.checkNotNullParameter(activity, "context");
        // A request in flight or a fresh ad makes this a no-op, so repeated calls never stack
        // requests.
        if (loading || isAdAvailable()) return;
        loading = true;
        x0_2 requestBuilder = new x0_2(12);
        // Both NON_PERSONALIZED and UNKNOWN send npa=1. Only a stored PERSONALIZED status omits
        // it.
        if (BatteryUtils.areEqual(BatteryUtils.getConsentStatus(activity), "NON_PERSONALIZED") || BatteryUtils.areEqual(BatteryUtils.getConsentStatus(activity), "UNKNOWN")) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            requestBuilder.h(extras);
        }
        AppOpenLoadCallback OpenAdTask = new AppOpenLoadCallback(this);
        j3.f_2 request = new j3.f_2(requestBuilder);
        x5.c_2.f("#008 Must be called on the main UI thread.");
        vd.a(activity);
        // The executor path is taken only when both flags are true. Otherwise the request goes out
        // directly.
        if (((Boolean) ue.d.k()).booleanValue()) {
            if (((Boolean) p3.r_2.d.c.a(vd.z9)).booleanValue()) {
                pq.b.execute(new j.g_2(activity, "ca-app-pub-0000000000000000/0000000000", request, OpenAdTask, 4, 0));
                return;
            }
        }
        new va(activity, "ca-app-pub-0000000000000000/0000000000", request.a, 3, OpenAdTask).a();
    }
}
