/*
 * Handles the load outcome and clicks for one BannerAdManager. Success and failure share one path,
 * so code waiting on the load is released either way.
 */
package com.google.ads.mediation

import android.content.Context
import ads.AdsLoadedEvent
import app.ads.AdClickedEvent
import app.ads.BannerAdManager
import app.battery.util.BatteryUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import org.greenrobot.eventbus.EventBus

/**
 * AdMob banner listener, the twin of BannerAdListener: a load that ends, loaded or failed, posts
 * AdsLoadedEvent and runs the consent callback that waited for it; a click stores the slot's
 * click time and counts towards the click ban.
 */
class AdMobBannerListener(private val manager: BannerAdManager, private val context: Context) : AdListener() {

    override fun onAdLoaded() {
        EventBus.getDefault().post(AdsLoadedEvent())
        manager.runPendingCallback()
    }

    override fun onAdFailedToLoad(error: AdError?) {
        EventBus.getDefault().post(AdsLoadedEvent())
        manager.runPendingCallback()
    }

    override fun onAdClicked() {
        EventBus.getDefault().post(AdClickedEvent())
        // Slots outside 1 to 4 still post AdClickedEvent above but save no click time.
        if (manager.slot !in 1..4) return
        // Slot 1 keeps the unnumbered key, so slot 1 writes LAST_BANNER_CLICK and slot 3 writes
        // LAST_BANNER_3_CLICK.
        val key = if (manager.slot == 1) "LAST_BANNER_CLICK" else "LAST_BANNER_${manager.slot}_CLICK"
        val time = BatteryUtils.registerAdClick(context)
        // The single time from registerAdClick is stored both as the app-wide last click and under
        // the slot key.
        BatteryUtils.saveLastAdsClick(context, time)
        // apply writes in the background, so the handler returns without waiting for the disk.
        BatteryUtils.getPreferences(context).edit().putLong(key, time).apply()
    }
}
