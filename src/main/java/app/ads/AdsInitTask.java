package app.ads;

import android.content.Context;

import app.battery.util.BatteryUtils;

import n6.k1_2;

/**
 * Both kinds run loadAds, so kind does not change behavior.
 */
public final class AdsInitTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final BannerAdManager owner;
    public final Context context;

    public AdsInitTask(int i, Context context, BannerAdManager bannerAdManager) {
        super(0);
        this.kind = i;
        this.owner = bannerAdManager;
        this.context = context;
    }

    public final void loadAds() {
        // An empty adUnitId skips the MAX load. Only slot 1 also runs the k1_2.e call.
        if (owner.adUnitId.length() > 0) {
            BannerAdManager.loadMaxAd(owner, context);
        }
        if (owner.slot == 1) {
            k1_2.e(context, null, BatteryUtils.createInitListener(BatteryUtils.getInitConfig(context)));
        }
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
            default:
                loadAds();
                break;
            case 1:
                loadAds();
                break;
        }
        return unit;
    }
}
