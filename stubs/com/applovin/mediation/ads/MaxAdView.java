// Stand-in for AppLovin MAX's MaxAdView: an empty view; loadAd fetches nothing and calls no listener.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }

    public void stopAutoRefresh() {
    }

    public void startAutoRefresh() {
    }
}
