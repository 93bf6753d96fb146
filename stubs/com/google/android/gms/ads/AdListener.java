// Stand-in for Google Mobile Ads' AdListener (banner load and click callbacks).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdError error) {
    }

    public void onAdClicked() {
    }
}
