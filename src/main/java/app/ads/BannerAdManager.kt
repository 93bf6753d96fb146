/*
 * Manages one banner slot that shows an AdMob AdView when AppHelpers.isFromPlayStore is true and
 * an AppLovin MaxAdView otherwise. Construction sizes the AdView, subscribes to EventBus and, on a
 * non-premium online device, starts requestAds or requestConsent. Consent results come back
 * through AdInitCallback and ConsentStatusCallback into initAppLovin or initSdks, which end in
 * loadAdmobAd or loadMaxAd. loadStarted and pendingCallback together hold back a callback until a
 * running banner load ends. destroyAd, onVisibilityChanged and onPurchaseStateChanged remove,
 * reattach and request the banner again inside containerLayout, which attachTo sets.
 */
package app.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.DeferredAction
import androidx.viewpager.widget.ViewPager
import app.battery.util.BatteryUtils
import app.battery.util.isBanExpired
import app.common.ui.AppHelpers
import app.wake.AppHelpers as DisplayUtils
import app.receiver.AdRequestBuilder
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.google.ads.consent.ConsentInformation
import com.google.ads.mediation.AdMobBannerListener
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.RequestConfiguration.PublisherPrivacyPersonalizationState
import p3.g2_2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.internal.Ref

class BannerAdManager(
    @JvmField
    val context: Context,
    admobAdUnitId: String,
    @JvmField
    val adUnitId: String,
    val adsEnabled: Boolean,
    @JvmField
    val slot: Int,
    val sizeWidth: Int,
    sizeHeight: Int
) : AdViewController {

    companion object {
        /**
         * Loads only when the user is not premium, the request is non-null, adsEnabled is set and
         * isBanExpired holds. The unregister before register keeps EventBus from throwing when the
         * manager is already subscribed, as it is after the constructor.
         */
        @JvmStatic fun loadAdmobAd(manager: BannerAdManager, context: Context, request: AdRequest?) {
            val premium = AppHelpers.isPremium(context)
            val bannerAdView = manager.adView
            if (!premium && request != null && manager.adsEnabled && context.isBanExpired) {
                EventBus.getDefault().unregister(manager)
                EventBus.getDefault().register(manager)
                BatteryUtils.showView(bannerAdView)
                bannerAdView.loadAd(request)
                manager.loadStarted = true
                bannerAdView.adListener = AdMobBannerListener(manager, context)
            } else {
                // Premium, a null request or disabled ads clear loadStarted and remove the banner
                // unless it is already GONE.
                manager.loadStarted = false
                if (bannerAdView.visibility != View.GONE) {
                    manager.destroyAd(false)
                }
            }
        }

        /**
         * Uses the same gate as loadAdmobAd but needs no request, and attaches the listener before
         * calling loadAd.
         */
        @JvmStatic fun loadMaxAd(manager: BannerAdManager, context: Context) {
            val premium = AppHelpers.isPremium(context)
            val maxView = manager.maxAdView
            if (!premium && manager.adsEnabled && context.isBanExpired) {
                EventBus.getDefault().unregister(manager)
                EventBus.getDefault().register(manager)
                BatteryUtils.showView(maxView)
                maxView.setListener(BannerAdListener(manager, context))
                maxView.loadAd()
            } else {
                if (maxView.visibility != View.GONE) {
                    manager.destroyAd(false)
                }
            }
        }
    }

    /**
     * Created on both store paths; init gives it its unit id and size even when only maxAdView is
     * shown.
     */
    val adView: AdView = AdView(context)
    /**
     * A width of 300 selects MREC; attachTo then sizes the container to 300x250 dp.
     */
    val maxAdView: MaxAdView = if (sizeWidth == 300) {
        MaxAdView(adUnitId, MaxAdFormat.MREC, context)
    } else {
        MaxAdView(adUnitId, context)
    }
    /**
     * Set to true right after loadAdmobAd starts a load and cleared by destroyAd and by the
     * no-load branch; runWhenReady reads it to decide whether to wait.
     */
    var loadStarted = false
    /**
     * Holds at most one waiting callback: each runWhenReady call drops the one stored before it.
     */
    var pendingCallback: ConsentStatusCallback? = null
    /**
     * Null until attachTo runs, so onPurchaseStateChanged cannot reattach the banner before then.
     */
    var containerLayout: RelativeLayout? = null

    init {
        adView.adUnitId = admobAdUnitId
        // Adaptive sizing only when both sizes are 0; otherwise sizeWidth and sizeHeight go
        // straight into AdSize.
        if (sizeWidth == 0 && sizeHeight == 0) {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            // The AdView is new and not yet laid out, so its width is 0 and the screen width is
            // used; for example 1080 px at density 2.75 gives 392 dp.
            var adWidthPixels = adView.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidthForSizing = (adWidthPixels / density).toInt()
            val adSize = AdSize.i
            val resources = (context.applicationContext ?: context).resources
            val displayMetrics = resources?.displayMetrics
            // A value of -1 means the resources or configuration were unavailable, which selects
            // AdSize.m instead of a computed size.
            var screenHeightDp = -1
            if (resources != null && displayMetrics != null &&
                resources.configuration != null
            ) {
                screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density)
            }
            val adaptiveSize = if (screenHeightDp == -1) {
                AdSize.m
            } else {
                // For a width of 392 dp none of the 655, 632, 526 or 432 thresholds match, so the
                // height is round(392 / 320 * 50) = 61; on an 851 dp tall screen the cap is
                // min(90, round(127.65)) = 90, and max(min(61, 90), 50) gives AdSize(392, 61).
                AdSize(adWidthForSizing, Math.max(Math.min(if (adWidthForSizing > 655) Math.round((adWidthForSizing / 728.0f) * 90.0f) else if (adWidthForSizing > 632) 81 else if (adWidthForSizing > 526) Math.round((adWidthForSizing / 468.0f) * 60.0f) else if (adWidthForSizing > 432) 68 else Math.round((adWidthForSizing / 320.0f) * 50.0f), Math.min(90, Math.round(screenHeightDp * 0.15f))), 50))
            }
            adView.adSize = adaptiveSize.apply {
                d = true
            }
        } else {
            adView.adSize = AdSize(sizeWidth, sizeHeight)
        }
        // Stays subscribed until destroyAd(true); loadAdmobAd and loadMaxAd re-register on each
        // load.
        EventBus.getDefault().register(this)
        if (!AppHelpers.isPremium(context) && BatteryUtils.isOnline(context)) {
            if (AppHelpers.isFromPlayStore(context)) {
                requestAds()
            } else {
                requestConsent()
            }
        }
    }

    /**
     * If consent allows ads or the stored consent state is "true", the callback runs now or after
     * the current load, and a DeferredAction follows 50 ms later; otherwise the consent form is
     * shown with a ConsentStatusCallback of mode 8.
     */
    fun requestAds() {
        val consentInfo = ConsentManager.getInstance(context.applicationContext).consentInformation
        if (consentInfo.canRequestAds() || BatteryUtils.getConsentState(context) == "true") {
            runWhenReady(ConsentStatusCallback(this, 0))
            Handler(Looper.getMainLooper()).postDelayed(DeferredAction(this, 27), 50L)
        } else {
            showConsentForm(context, ConsentStatusCallback(this, 8))
        }
    }

    /**
     * Stored consent is compared ignoring case, so "personalized" also counts as PERSONALIZED
     * here, and any value other than UNKNOWN or PERSONALIZED starts AppLovin non-personalized.
     */
    fun requestConsent() {
        val consent = BatteryUtils.getConsentStatus(context)
        if (consent.equals("UNKNOWN", ignoreCase = true)) {
            val callback = AdInitCallback(context, this, 0)
            val consentInfo = ConsentInformation.e(context)
            for (pub in AdTestDevices.testDeviceIds) {
                consentInfo.b(pub)
            }
            // Shared with ConsentUpdateListener; the timeout below fires only while the flag is
            // still false, and it sets the flag before answering "UNKNOWN", so a second timeout
            // answer cannot follow.
            val answered = Ref.BooleanRef()
            Handler(Looper.getMainLooper()).postDelayed(
                { if (!answered.element) { answered.element = true; callback("UNKNOWN") } },
                1000L
            )
            consentInfo.j(arrayOf("pub-0000000000000000"), ConsentUpdateListener(answered, context, callback))
        } else if (BatteryUtils.getConsentStatus(context).equals("PERSONALIZED", ignoreCase = true)) {
            initAppLovin(context, personal = true)
        } else {
            initAppLovin(context, personal = false)
        }
    }

    /**
     * With no load started the callback runs at once with true; otherwise it is stored until
     * runPendingCallback.
     */
    fun runWhenReady(callback: ConsentStatusCallback) {
        pendingCallback = null
        if (!loadStarted) {
            callback(true)
        } else {
            pendingCallback = callback
        }
    }

    /** Called when a banner load ends, loaded or failed: runs the callback that waited for it. */
    fun runPendingCallback() {
        val callback = pendingCallback ?: return
        // Clearing before the call means a re-entrant runPendingCallback made from inside the
        // callback finds nothing and cannot run it twice.
        pendingCallback = null
        callback(true)
    }

    /**
     * false keeps the EventBus subscription so a later PurchaseStateEvent can reattach; true also
     * unregisters. A parent other than RelativeLayout makes the cast throw.
     */
    fun destroyAd(permanent: Boolean) {
        // Only the banner for the current store path is removed and destroyed; the other view is
        // left untouched.
        if (AppHelpers.isFromPlayStore(context)) {
            val parent = adView.parent
            if (parent != null) {
                (parent as RelativeLayout).removeView(adView)
            }
            adView.destroy()
            BatteryUtils.hideView(adView)
        } else {
            val parent = maxAdView.parent
            if (parent != null) {
                (parent as RelativeLayout).removeView(maxAdView)
            }
            maxAdView.destroy()
            BatteryUtils.hideView(maxAdView)
        }
        // A destroyed banner has no load in progress, so the next request runs at once.
        loadStarted = false
        if (permanent) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Premium users have nothing to pause; the AdMob banner is paused, while the MAX banner only
     * stops auto-refresh.
     */
    override fun pauseAds() {
        if (!AppHelpers.isPremium(context)) {
            if (AppHelpers.isFromPlayStore(context)) {
                adView.pause()
            } else {
                maxAdView.stopAutoRefresh()
            }
        }
    }

    /**
     * A purchase tears the banner down but keeps the subscription; a personalized flag moves the
     * banner into containerLayout and, for a non-premium online device, starts the ad request
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseStateChanged(flags: PurchaseStateEvent) {
        if (flags.purchased) {
            if (AppHelpers.isFromPlayStore(context)) {
                destroyAd(false)
            } else {
                destroyAd(false)
            }
        }
        if (flags.personalized) {
            if (AppHelpers.isFromPlayStore(context)) {
                // The banner is detached from its old parent first because addView throws for a
                // view that already has a parent.
                val parent = adView.parent
                if (parent != null) {
                    (parent as RelativeLayout).removeView(adView)
                }
                containerLayout?.addView(adView)
            } else {
                val parent = maxAdView.parent
                if (parent != null) {
                    (parent as RelativeLayout).removeView(maxAdView)
                }
                containerLayout?.addView(maxAdView)
            }
            if (!AppHelpers.isPremium(context) && BatteryUtils.isOnline(context)) {
                if (AppHelpers.isFromPlayStore(context)) {
                    requestAds()
                } else {
                    requestConsent()
                }
            }
        }
    }

    /**
     * Resuming counts as becoming visible, so a banner destroyed while hidden is rebuilt here.
     */
    override fun resumeAds() = onVisibilityChanged(true)

    /**
     * Any premium, offline or hidden state destroys the banner without unsubscribing; a visible
     * banner that is not GONE is shown again and resumed, or its auto-refresh is restarted.
     */
    fun onVisibilityChanged(visible: Boolean) {
        if (!AppHelpers.isPremium(context) && visible && BatteryUtils.isOnline(context)) {
            // A banner that an earlier hide destroyed is put back in its container and requested again.
            if ((if (AppHelpers.isFromPlayStore(context)) adView else maxAdView).visibility == View.GONE) return onPurchaseStateChanged(PurchaseStateEvent(false, true))
            if (AppHelpers.isFromPlayStore(context)) {
                BatteryUtils.showView(adView)
                adView.resume()
            } else {
                BatteryUtils.showView(maxAdView)
                maxAdView.startAutoRefresh()
            }
        } else {
            if (AppHelpers.isFromPlayStore(context)) {
                destroyAd(false)
            } else {
                destroyAd(false)
            }
        }
    }

    /**
     * The request configuration carries the test device ids and the DEFAULT personalization state.
     * Premium or offline leaves the request null; with mode 1 that null reaches loadAdmobAd, which
     * clears loadStarted and removes the banner.
     */
    fun initSdks(callback: AdInitCallback, personal: Boolean) {
        val testDeviceIds = ArrayList<String>()
        val privacyState = PublisherPrivacyPersonalizationState.DEFAULT
        val testIds = AdTestDevices.testDeviceIds
        testDeviceIds.clear()
        // The test id list may be null, in which case the configuration gets an empty list.
        if (testIds != null) {
            testDeviceIds.addAll(testIds)
        }
        MobileAds.b(RequestConfiguration(-1, -1, null, testDeviceIds, privacyState))
        val appCtx = context
        var request: AdRequest? = null
        if (!AppHelpers.isPremium(appCtx) && BatteryUtils.isOnline(appCtx)) {
            AppLovinPrivacySettings.setHasUserConsent(personal, appCtx)
            AppLovinSdk.getInstance(appCtx).settings.isMuted = true
            request = AdRequest(AdRequestBuilder(12))
        }
        callback(request)
    }

    /**
     * Uses mode 1, which loads at once; any Exception from the first call or from initSdks retries
     * with mode 2.
     */
    fun initializeAds(context: Context, personal: Boolean) {
        try {
            g2_2.e().d()
            val callback = AdInitCallback(context, this, 1)
            initSdks(callback, personal)
        } catch (e: Exception) {
            // MobileAds is initialized first when the check above fails
            val errorCallback = AdInitCallback(context, this, 2)
            initSdks(errorCallback, personal)
        }
    }

    /**
     * An initialized SDK gets consent and mute applied to this.context and loads at once through
     * AdsInitTask. Otherwise the mediation provider is set before initializeSdk, and
     * AppLovinInitListener carries the personal flag forward.
     */
    fun initAppLovin(context: Context, personal: Boolean) {
        val sdk = AppLovinSdk.getInstance(context)
        if (sdk.isInitialized) {
            val initCallback = AdsInitTask(0, context, this)
            val appCtx = this.context
            AppLovinPrivacySettings.setHasUserConsent(personal, appCtx)
            AppLovinSdk.getInstance(appCtx).settings.isMuted = true
            initCallback.loadAds()
        } else {
            AppLovinSdk.getInstance(context).mediationProvider = "max"
            AppLovinSdk.getInstance(context).initializeSdk(AppLovinInitListener(context, this, personal))
        }
    }

    /**
     * The container is always stored, but a premium user gets no banner, margin or sizing. The
     * banner is added only to an empty layout, so repeated calls do not stack views.
     */
    fun attachTo(layout: RelativeLayout, pager: ViewPager?, pagerMargin: Int) {
        containerLayout = layout
        if (!AppHelpers.isPremium(context)) {
            if (layout.childCount == 0) {
                if (AppHelpers.isFromPlayStore(context)) {
                    val parent = adView.parent
                    if (parent != null) {
                        (parent as RelativeLayout).removeView(adView)
                    }
                    layout.addView(adView)
                } else {
                    val parent = maxAdView.parent
                    if (parent != null) {
                        (parent as RelativeLayout).removeView(maxAdView)
                    }
                    layout.addView(maxAdView)
                }
            }
            // The pager's bottom margin is set to pagerMargin, and left and right margins to 0, to
            // keep its content clear of the banner.
            if (pager != null) {
                val margins = pager.layoutParams as ViewGroup.MarginLayoutParams
                margins.setMargins(0, 0, 0, pagerMargin)
            }
            // Only the MAX path sizes the container: MREC gets 300x250 dp and every other format
            // gets a 50 dp height.
            if (!AppHelpers.isFromPlayStore(context)) {
                if (sizeWidth == 300) {
                    val params = layout.layoutParams as ViewGroup.MarginLayoutParams
                    params.width = DisplayUtils.dpToPx(300)
                    params.height = DisplayUtils.dpToPx(250)
                } else {
                    (layout.layoutParams as ViewGroup.MarginLayoutParams).height = DisplayUtils.dpToPx(50)
                }
            }
        }
    }
}
