/*
 * Reacts to MAX banner events for one BannerAdManager. Load success and failure both post an event
 * and then run the manager's pending callback, in that order. A click posts an event, then stores
 * one timestamp twice: as the shared last-click record and under the slot's own preference key.
 * The remaining callbacks only null-check their arguments.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.battery.util.BatteryUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import ads.AdsLoadedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * MAX banner listener. It announces load results and records click times per banner slot, keyed by
 * owner.slot.
 */
public final class BannerAdListener implements MaxAdViewAdListener {

    /**
     * Supplies the slot number that picks the click key, and the pending callback that runs after
     * each load attempt.
     */
    public final BannerAdManager owner;

    public final Context context;

    public BannerAdListener(BannerAdManager bannerAdManager, Context context) {
        this.owner = bannerAdManager;
        this.context = context;
    }


    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        BatteryUtils.checkNotNullParameter(maxAd, "ad");
        // Success and failure post the same AdsLoadedEvent, so subscribers learn that loading
        // ended, not whether it worked.
        EventBus.getDefault().post(new AdsLoadedEvent());
        // This also runs on failure, so anything waiting on the pending callback proceeds whether
        // or not the banner filled.
        owner.runPendingCallback();
    }


    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        BatteryUtils.checkNotNullParameter(str, "adUnitId");
        BatteryUtils.checkNotNullParameter(maxError, "error");
        EventBus.getDefault().post(new AdsLoadedEvent());
        owner.runPendingCallback();
    }


    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        BatteryUtils.checkNotNullParameter(maxAd, "ad");
    }


    @Override
    public final void onAdClicked(MaxAd maxAd) {
        BatteryUtils.checkNotNullParameter(maxAd, "ad");
        // Posted before the switch, so every click sends the event even when slot is outside
        // 1–4.
        EventBus.getDefault().post(new AdClickedEvent());
        // Each banner slot keeps its own last-click time.
        switch (owner.slot) {
            case 1:
                // The value returned by registerAdClick is saved both as the general last-click
                // time and under the slot's key, so the two records hold the same number.
                long k = BatteryUtils.registerAdClick(context);
                BatteryUtils.saveLastAdsClick(context, k);
                SharedPreferences.Editor edit = BatteryUtils.getPreferences(context).edit();
                edit.putLong("LAST_BANNER_CLICK", k);
                // apply writes asynchronously, so the ad callback does not wait on disk.
                edit.apply();
                return;
            // Slots 2 to 4 repeat slot 1's steps and differ only in the preference key, so a
            // change to one case must be copied to the others.
            case 2:
                long k2 = BatteryUtils.registerAdClick(context);
                BatteryUtils.saveLastAdsClick(context, k2);
                SharedPreferences.Editor edit2 = BatteryUtils.getPreferences(context).edit();
                edit2.putLong("LAST_BANNER_2_CLICK", k2);
                edit2.apply();
                return;
            case 3:
                long k3 = BatteryUtils.registerAdClick(context);
                BatteryUtils.saveLastAdsClick(context, k3);
                SharedPreferences.Editor edit3 = BatteryUtils.getPreferences(context).edit();
                edit3.putLong("LAST_BANNER_3_CLICK", k3);
                edit3.apply();
                return;
            case 4:
                long k4 = BatteryUtils.registerAdClick(context);
                BatteryUtils.saveLastAdsClick(context, k4);
                SharedPreferences.Editor edit4 = BatteryUtils.getPreferences(context).edit();
                edit4.putLong("LAST_BANNER_4_CLICK", k4);
                edit4.apply();
                return;
            // Other slot values record no click time.
            default:
                return;
        }
    }


    /**
     * A display failure posts no event and runs no pending callback.
     */
    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        BatteryUtils.checkNotNullParameter(maxAd, "ad");
        BatteryUtils.checkNotNullParameter(maxError, "error");
    }


    /**
     * Hide, expand and collapse have no effect beyond the null check.
     */
    @Override
    public final void onAdHidden(MaxAd maxAd) {
        BatteryUtils.checkNotNullParameter(maxAd, "ad");
    }


    @Override
    public final void onAdExpanded(MaxAd maxAd) {
        BatteryUtils.checkNotNullParameter(maxAd, "ad");
    }


    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
        BatteryUtils.checkNotNullParameter(maxAd, "ad");
    }

}
