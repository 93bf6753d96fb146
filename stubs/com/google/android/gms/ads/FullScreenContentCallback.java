// Stand-in for Google Mobile Ads' FullScreenContentCallback, under the member names the app's code calls.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** onAdDismissedFullScreenContent */
    public void b() {
    }

    /** onAdFailedToShowFullScreenContent */
    public void c(AdError adError) {
    }

    /** onAdShowedFullScreenContent */
    public void d() {
    }
}
