// Stand-in for AppLovin MAX's MaxAppOpenAd: loadAd fetches nothing, so it is never ready.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
    }

    public void setListener(MaxAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
