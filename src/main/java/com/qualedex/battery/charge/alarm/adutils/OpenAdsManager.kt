/*
 * An Application subclass that also acts as an AdViewController, forwarding pause and resume to
 * the banner stored by the latest showAd call. Both loaders are created lazily, on first use.
 */
package com.qualedex.battery.charge.alarm.adutils

import android.app.Activity
import android.app.Application
import app.ads.AdViewController
import app.ads.AppOpenAdLoader
import app.ads.ConsentManager
import app.ads.AppOpenContentCallback
import app.appopen.MaxAppOpenAdLoader
import app.common.ui.AppHelpers
import app.coroutines.internal.UiCallback
import theme.ThemeChangeListener

/**
 * The app's Application. It owns the app-open ad (AdMob on a Play install, AppLovin MAX
 * otherwise); while one shows, the banner of the screen that asked for it is paused.
 */
class OpenAdsManager : Application(), AdViewController {
    val adLoader by lazy { AppOpenAdLoader(this) }
    val maxAdLoader by lazy { MaxAppOpenAdLoader(this) }
    private var banner: AdViewController? = null

    override fun onCreate() {
        super.onCreate()
        // The theme chosen in the settings applies again at every start.
        ThemeChangeListener.applyStored(this)
        // Billing starts once at start when consent lets ads be requested.
        UiCallback(this, 3).invoke(ConsentManager.getInstance(this).consentInformation.canRequestAds())
    }

    /** Shows a loaded app-open ad over activity, or asks the loader for one. Never for premium users. */
    fun showAd(activity: Activity, banner: AdViewController) {
        if (AppHelpers.isPremium(this)) return
        // The banner is stored before any early return below, so even a call that only starts a
        // load replaces the banner that pauseAds and resumeAds reach.
        this.banner = banner
        if (AppHelpers.isFromPlayStore(this)) {
            val ad = adLoader.appOpenAd
            // With no ready ad, this call only starts a load, and a later showAd is needed to show
            // it.
            if (ad == null || !adLoader.isAdAvailable()) return adLoader.loadAd(activity)
            if (adLoader.shown) return
            // shown is set before showing, so another showAd while it stays true returns early.
            adLoader.shown = true
            // this is passed both as the Application and as the AdViewController.
            ad.setFullScreenContentCallback(AppOpenContentCallback(adLoader, this, activity, this))
            ad.show(activity)
        } else {
            if (!maxAdLoader.isAdAvailable()) return maxAdLoader.loadAd(activity)
            if (maxAdLoader.shown) return
            maxAdLoader.shown = true
            maxAdLoader.appOpenAd.showAd()
        }
    }

    override fun pauseAds() {
        // This does nothing until showAd has stored a banner.
        banner?.pauseAds()
    }

    override fun resumeAds() {
        banner?.resumeAds()
    }
}
