/*
 * Writes go straight into the loader's public fields. A failure clears only loading and leaves
 * appOpenAd as it was; clearing loading on both paths is what lets the next loadAd run.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Load answer for AppOpenAdLoader: a loaded ad is kept with its load time; either answer ends
 * the loading.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdLoader loader;

    public AppOpenLoadCallback(AppOpenAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        loader.appOpenAd = ad;
        loader.loadTime = new Date().getTime();
        loader.loading = false;
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        loader.loading = false;
    }
}
