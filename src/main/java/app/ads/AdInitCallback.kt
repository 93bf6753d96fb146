package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.qualedex.battery.charge.alarm.adutils.OpenAdsManager
import app.battery.util.BatteryUtils
import com.google.android.gms.ads.AdRequest
import n6.AdPreloader
import org.greenrobot.eventbus.EventBus

/**
 * Mode 0 receives the consent status string, mode 1 loads the ads with the built request,
 * any other mode initializes MobileAds first and loads the ads once it is ready.
 */
class AdInitCallback(
    private val context: Context,
    private val owner: BannerAdManager,
    private val mode: Int
) : Function1<Any?, Unit> {

    /**
     * Mode 1 loads at once. Every other mode first initializes MobileAds and runs the same loading
     * from MobileAdsInitListener once it completes.
     */
    fun onRequestReady(request: AdRequest?) {
        when (mode) {
            1 -> {
                BannerAdManager.loadAdmobAd(owner, context, request)
                AdPreloader.load(context, request, BatteryUtils.normalizeRegion(BatteryUtils.getRegionCode(context)))
                // The cast requires the Application to be an OpenAdsManager, otherwise it throws
                // ClassCastException.
                if (context is Activity) {
                    (context.application as OpenAdsManager).showAd(context, owner)
                }
            }
            else -> MobileAds.a(context, MobileAdsInitListener(owner, context, request))
        }
    }

    override operator fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // In mode 0 the argument must be a String, otherwise this cast throws.
                val consentValue = value as String
                val personalized = when {
                    consentValue == "PERSONALIZED" -> true
                    consentValue == "NON_PERSONALIZED" -> false
                    // Any status other than the two known values counts as non-personalized. An
                    // Activity context also posts its class name first.
                    context is Activity -> {
                        EventBus.getDefault().post(ShowPurchaseEvent(context.localClassName))
                        false
                    }
                    else -> false
                }
                owner.initAppLovin(context, personalized)
            }
            else -> onRequestReady(value as AdRequest?)
        }
    }
}
