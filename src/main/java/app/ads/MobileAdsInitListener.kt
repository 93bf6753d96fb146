/*
 * Built with the banner manager, a context and a request, then handed to MobileAds initialization.
 * Once that completes, the banner loads and the preloader runs with the normalised region code. An
 * Activity context also gets an app-open ad through OpenAdsManager.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.qualedex.battery.charge.alarm.adutils.OpenAdsManager
import app.battery.util.BatteryUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import n6.AdPreloader

class MobileAdsInitListener(
    private val adManager: BannerAdManager,
    private val context: Context,
    private val request: AdRequest?
) : OnInitializationCompleteListener {

    /**
     * Same steps as AdInitCallback mode 1, run only after MobileAds initialization completes. A
     * null request makes loadAdmobAd remove the banner instead of loading.
     */
    override fun onInitializationComplete(status: InitializationStatus) {
        BannerAdManager.loadAdmobAd(adManager, context, request)
        AdPreloader.load(context, request, BatteryUtils.normalizeRegion(BatteryUtils.getRegionCode(context)))
        // Only an Activity gets the app-open ad. Its application must be an OpenAdsManager, or the
        // cast throws.
        if (context is Activity) {
            (context.application as OpenAdsManager).showAd(context, adManager)
        }
    }
}
