// Stand-in for Google Mobile Ads' AppOpenAd: load fetches nothing and never answers.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(j3.a_2 error) {
        }
    }

    public static void load(Context context, String adUnitId, j3.AdRequest request, AppOpenAdLoadCallback callback) {
    }

    public abstract void setFullScreenContentCallback(j3.u_2 callback);

    public abstract void show(Activity activity);
}
