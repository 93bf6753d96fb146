/*
 * Runs when the AppLovin SDK reports it has initialized: mutes ads, writes the consent flag
 * captured at construction into the SDK's privacy settings, then starts ad loading through an
 * AdsInitTask. The consent flag is written before invoke, so the load begins with it already set.
 */
package app.ads;

import android.content.Context;

import app.battery.util.BatteryUtils;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {

    public final Context context;

    public final BannerAdManager bannerAdManager;

    public final boolean hasUserConsent;

    public AppLovinInitListener(Context context, BannerAdManager bannerAdManager, boolean hasUserConsent) {
        this.context = context;
        this.bannerAdManager = bannerAdManager;
        this.hasUserConsent = hasUserConsent;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        Context context = this.context;
        BatteryUtils.checkNotNullParameter(context, "$this_setApplovinAdsAndLoadAds");
        BannerAdManager bannerAdManager = this.bannerAdManager;
        BatteryUtils.checkNotNullParameter(bannerAdManager, "this$0");
        // Muting is applied twice, once through the listener's context and once through the
        // manager's context.
        AppLovinSdk.getInstance(context).getSettings().setMuted(true);
        // Kind 1 runs the same loadAds as every other kind, so this value does not change
        // behavior.
        AdsInitTask loadTask = new AdsInitTask(1, context, bannerAdManager);
        boolean hasUserConsent = this.hasUserConsent;
        Context context2 = bannerAdManager.context;
        // Consent is written through the manager's context, not the listener's.
        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context2);
        AppLovinSdk.getInstance(context2).getSettings().setMuted(true);
        loadTask.invoke();
    }
}
