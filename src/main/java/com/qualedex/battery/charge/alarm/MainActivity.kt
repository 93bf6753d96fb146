/*
 * Runs the app's main screen: a tabbed ViewPager with a banner ad area, a slide-up purchase sheet,
 * and dialogs for consent, notification permission and info. onCreate binds the views by hand,
 * builds the consent dialog manager and the purchase manager, wires the tabs, starts the battery
 * alarm work that matches the charging state, and opens an alarm screen when started with a "type"
 * extra. After that it reacts to EventBus events posted elsewhere, all delivered on the main
 * thread, to show the purchase sheet or dialogs and to refresh ads and purchase panels. The
 * lifecycle callbacks pass save, refresh and load calls to the pager's pages and pause or destroy
 * the banner. binding and purchaseManager must be set in onCreate before any of these run.
 */
package com.qualedex.battery.charge.alarm

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.BindingCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.ads.PurchaseSheetCallback
import ads.AdsEventListener
import ads.AdsLoadedEvent
import ads.AskConsentEvent
import app.ads.BannerAdManager
import app.ads.BillingHelper
import app.ads.ClickHandler
import ads.ConsentClickListener
import app.ads.PurchaseStateEvent
import app.ads.ConsentManager
import ads.IapListEvent
import app.ads.PersonalizedAdsEvent
import ads.PurchaseCheckEvent
import app.ads.ShowPurchaseEvent
import adapters.MainPagerAdapter
import app.purchase.PurchaseOptionAdapter
import app.coroutines.internal.UiCallback
import com.applovin.impl.mediation.debugger.ui.dialog.DialogKeyListener
import com.applovin.impl.a.a.ClickRouter
import com.google.android.gms.internal.ads.PurchaseManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.qualedex.battery.charge.alarm.service.AlarmService
import com.qualedex.battery.charge.alarm.service.BatteryTrackingService
import app.wake.AppHelpers as CommonUtils
import compat.WindowInsetsHelper
import app.common.ui.AppHelpers
import app.consent.ConsentDialogManager
import app.ui.binding.TabLayoutBinding
import app.dialogs.PromptDialog
import events.AskNotificationPermissionEvent
import id.rizmaulana.floatingslideupsheet.view.FloatingSlideUpLayout
import listeners.PageChangeListener
import listeners.TabSelectedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import purchase.PurchaseLayoutBinding
import rating.FancyDialog
import rating.FancyDialogBuilder
import sdk.AdsSdkHelper
import sheet.BottomSheet
import alarm.tasks.AlarmTask
import app.ui.DialogClickListener
import app.ui.MainActivityLambda
import app.ui.MainActivityResultCallback
import app.ui.MainActivityTask
import app.ui.ReviewButtonLambda
import app.ui.SelectionFunction
import app.battery.util.BatteryUtils

class MainActivity : AppCompatActivity(), AdsEventListener {

    lateinit var bannerManager: BannerAdManager
    /**
     * Holds the views looked up in onCreate; the lifecycle methods and event handlers read the
     * pager, the ad container and the purchase panels through it.
     */
    lateinit var binding : TabLayoutBinding
    lateinit var consentDialogManager : ConsentDialogManager
    lateinit var purchaseManager : PurchaseManager


    @JvmField
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultCallback(this, 0))

    /**
     * Launched with AlarmActivity when the starting intent's "type" extra equals "full".
     */
    val fullAlarmLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultCallback(this, 1))

    /**
     * Launched with LowAlarmActivity for any other "type" value, including a null string value.
     */
    val lowAlarmLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultCallback(this, 2))

    /**
     * Called when the activity is first created.
     * This is where you should do all of your normal static set up
     * to create views, bind data to lists, and so on.
     * This method is passed a Bundle object containing the activity's
     * previous state, if that state was captured.
     * Always followed by onStart().
     * @param savedInstanceState If the activity is being re-initialized after
     * previously being shut down, this Bundle contains the data it most
     * recently supplied. Otherwise, it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The banner manager is built before super.onCreate. BatteryUtils.canShowBanner decides
        // from the stored LAST_BANNER_CLICK time, read as 0 when the key is absent, whether
        // banners may show; onResume recomputes the same flag.
        val adsEnabled = BatteryUtils.canShowBanner(BatteryUtils.prefs(this).getLong("LAST_BANNER_CLICK", 0L))
        bannerManager = BannerAdManager(this, "YOUR_ADMOB_BANNER_UNIT_ID", "YOUR_MAX_BANNER_UNIT_ID", adsEnabled, 1, 0, 0)
        super.onCreate(savedInstanceState)
        // bind the views of activity_main, failing on the first missing one
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        val adView = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.ad_view)
            ?: throw missingView(view, R.id.ad_view)
        val btRemoveAds = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bt_remove_ads)
            ?: throw missingView(view, R.id.bt_remove_ads)
        // The result is discarded. The lookup only makes onCreate fail when the layout lacks
        // content_expand_container, which is later fetched with findViewById as the bottom sheet
        // content.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.content_expand_container)
            ?: throw missingView(view, R.id.content_expand_container)
        // The inflated root must be a CoordinatorLayout, or this cast throws ClassCastException.
        val root = view as CoordinatorLayout
        val purchaseView = ViewBindings.findChildViewById<View>(view, R.id.purchase_layout)
            ?: throw missingView(view, R.id.purchase_layout)
        ViewBindings.findChildViewById<Button>(purchaseView, R.id.bt_continue_purchase)
            ?: throw missingView(purchaseView, R.id.bt_continue_purchase)
        val btReviewPurchase = ViewBindings.findChildViewById<Button>(purchaseView, R.id.bt_review_purchase)
            ?: throw missingView(purchaseView, R.id.bt_review_purchase)
        ViewBindings.findChildViewById<ImageView>(purchaseView, R.id.iv_icon)
            ?: throw missingView(purchaseView, R.id.iv_icon)
        ViewBindings.findChildViewById<LinearLayout>(purchaseView, R.id.ll_benefits)
            ?: throw missingView(purchaseView, R.id.ll_benefits)
        val llFree = ViewBindings.findChildViewById<LinearLayout>(purchaseView, R.id.ll_free)
            ?: throw missingView(purchaseView, R.id.ll_free)
        val llPro = ViewBindings.findChildViewById<LinearLayout>(purchaseView, R.id.ll_pro)
            ?: throw missingView(purchaseView, R.id.ll_pro)
        ViewBindings.findChildViewById<LinearLayout>(purchaseView, R.id.ll_title_purchase)
            ?: throw missingView(purchaseView, R.id.ll_title_purchase)
        // purchase_layout itself must be a ConstraintLayout, because PurchaseLayoutBinding takes
        // it as its root.
        val purchaseRoot = purchaseView as ConstraintLayout
        val rvPurchaseList = ViewBindings.findChildViewById<RecyclerView>(purchaseView, R.id.rv_purchase_list)
            ?: throw missingView(purchaseView, R.id.rv_purchase_list)
        ViewBindings.findChildViewById<TextView>(purchaseView, R.id.tv_cancel_purchase)
            ?: throw missingView(purchaseView, R.id.tv_cancel_purchase)
        ViewBindings.findChildViewById<TextView>(purchaseView, R.id.tv_pro_purchase)
            ?: throw missingView(purchaseView, R.id.tv_pro_purchase)
        ViewBindings.findChildViewById<TextView>(purchaseView, R.id.tv_title_purchase)
            ?: throw missingView(purchaseView, R.id.tv_title_purchase)
        val purchaseBinding = PurchaseLayoutBinding(purchaseRoot, btReviewPurchase, llFree, llPro, rvPurchaseList)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_remove_ads)
            ?: throw missingView(view, R.id.rl_remove_ads)
        ViewBindings.findChildViewById<FloatingSlideUpLayout>(view, R.id.slide_content)
            ?: throw missingView(view, R.id.slide_content)
        val tabsHolder = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabs_holder)
            ?: throw missingView(view, R.id.tabs_holder)
        val viewPager = ViewBindings.findChildViewById<ViewPager>(view, R.id.view_pager)
            ?: throw missingView(view, R.id.view_pager)
        binding = TabLayoutBinding(root, adView, btRemoveAds, purchaseBinding, tabsHolder, viewPager)
        // This must come before the findViewById calls below: they search the activity's window,
        // which has no content until this call.
        setContentView(root)
        // register eventBus
        EventBus.getDefault().register(this)
        // initiate consentDialogManager
        val consent = ConsentDialogManager()
        consent.activity = this
        consent.owner = this
        val consentView = layoutInflater.inflate(R.layout.dialog_ask_consent, null)
        // The builder uses the activity stored on the manager just above, so consent.activity must
        // be set before this line.
        val consentDialog = AlertDialog.Builder(consent.activity).create()
        consentDialog.setView(consentView)
        consentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The consent dialog cannot be dismissed by touch or back. It closes only through its
        // buttons or through onPurchaseStateChanged.
        consentDialog.setCanceledOnTouchOutside(false)
        consentDialog.setCancelable(false)
        consent.dialog = consentDialog
        val upgradeButton = consentView.findViewById<Button>(R.id.upgrade_button)
        val consentButton = consentView.findViewById<Button>(R.id.consent_button)
        val helpLink = consentView.findViewById<TextView>(R.id.help_link)
        // All three listeners share the same manager and differ only by index: 0 for the upgrade
        // button, 1 for the consent button, 2 for the help link.
        upgradeButton.setOnClickListener(ConsentClickListener(consent, 0))
        consentButton.setOnClickListener(ConsentClickListener(consent, 1))
        helpLink.setOnClickListener(ConsentClickListener(consent, 2))
        consentDialogManager = consent
        // initiate purchaseManager
        val purchase = PurchaseManager()
        // PurchaseManager's views are fetched again with findViewById instead of from the binding.
        // They resolve only because setContentView already ran.
        purchase.activity = this
        purchase.slideContent = findViewById(R.id.slide_content)
        purchase.purchaseLayout = findViewById(R.id.purchase_layout)
        purchase.llPro = findViewById(R.id.ll_pro)
        purchase.llFree = findViewById(R.id.ll_free)
        purchase.llBenefits = findViewById(R.id.ll_benefits)
        purchase.llTitlePurchase = findViewById(R.id.ll_title_purchase)
        purchase.ivIcon = findViewById(R.id.iv_icon)
        val contentExpand = findViewById<LinearLayout>(R.id.content_expand_container)
        // The list is looked up only inside purchase_layout, not in the whole window.
        val purchaseList = purchase.purchaseLayout.findViewById<RecyclerView>(R.id.rv_purchase_list)
        val btContinuePurchase = findViewById<Button>(R.id.bt_continue_purchase)
        purchase.btReviewPurchase = findViewById(R.id.bt_review_purchase)
        // Premium shows llPro and hides llFree, otherwise the reverse. INVISIBLE keeps the hidden
        // panel's space. onResume and onPurchaseStateChanged apply the same rule.
        if (AppHelpers.isPremium(this)) {
            BatteryUtils.setVisible(purchase.llPro)
            purchase.llFree.visibility = View.INVISIBLE
        } else {
            purchase.llPro.visibility = View.INVISIBLE
            BatteryUtils.setVisible(purchase.llFree)
        }
        // BillingHelper.listener is reached through the type rather than an instance, so this
        // assignment replaces any listener set there before.
        BillingHelper.listener = SelectionFunction(purchase, 1)
        // The adapter starts with the items and selection BillingHelper holds now. gotIAPList and
        // onPurchaseStateChanged resubmit BillingHelper.pendingCallbacks later.
        val items = BillingHelper.pendingCallbacks
        val selectedPosition = BillingHelper.selectedPosition
        purchase.adapter = PurchaseOptionAdapter(items, selectedPosition, BindingCallback(purchase, 3, purchaseList))
        purchaseList.adapter = purchase.adapter
        purchase.adapter.submitList(items)
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val display = wm.getDefaultDisplay()
        val size = Point()
        display.getSize(size)
        val layoutParam = purchase.purchaseLayout.getLayoutParams()
        val screenHeight = size.y
        // The purchase sheet gets the display height minus 8%, with a floor of 550dp. Example: a
        // 2000px display gives 2000 - 160 = 1840px; a 1000px display gives 920px, and if
        // dpToPx(550) is 1100px, that larger value is used.
        val minusHeight = (screenHeight * 0.08).toInt()
        layoutParam.height = screenHeight - minusHeight
        if (layoutParam.height <= CommonUtils.dpToPx(550)) layoutParam.height = CommonUtils.dpToPx(550)
        // If building the sheet throws, the code tries to collapse purchase.bottomSheet, and if
        // that throws as well it hides slide_content. The two button listeners are set only when
        // the whole block succeeds.
        try {
            val bottomSheet = BottomSheet(this@MainActivity, purchase.slideContent)
            val context = bottomSheet.context
            // 32dp in pixels
            bottomSheet.peekHeight = (context.resources.displayMetrics.densityDpi.toFloat() / 160 * 32).toInt()
            bottomSheet.backgroundColor = R.color.white
            bottomSheet.contentView = contentExpand as View
            // Posting to the container runs AlarmTask later on the UI thread, after the rest of
            // onCreate has finished.
            bottomSheet.container.post(AlarmTask(bottomSheet, 3))
            purchase.bottomSheet = bottomSheet
            purchase.bottomSheet.sheetCallback = PurchaseSheetCallback(purchase)
            // Both purchase buttons route through ClickHandler on this activity: index 0 for
            // continue, index 1 for review.
            btContinuePurchase.setOnClickListener(ClickHandler(this, 0))
            purchase.btReviewPurchase.setOnClickListener(ClickHandler(this, 1))
        } catch (e: Exception) {
            try {
                purchase.bottomSheet.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } catch (e: Exception) {
                purchase.slideContent.visibility = View.INVISIBLE
            }
        }
        purchaseManager = purchase

        // setupWithViewPager builds the tabs from the adapter, so the adapter must be set first,
        // and the tab icons can only be set after both calls.
        binding.viewPager.setAdapter(MainPagerAdapter(this@MainActivity))
        binding.tabsHolder.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(PageChangeListener(UiCallback(binding, 1)))
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        binding.viewPager.setOffscreenPageLimit(2)
        // Tab 0 is tinted colorAccent and tab 1 tab_button, so the first tab looks selected at
        // start. mutate() keeps each tint from spreading to other users of the same drawable.
        val tab0 = binding.tabsHolder.getTabAt(DEFAULT_TAB)
        tab0?.setIcon(ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_home_white))
        val icon0 = binding.tabsHolder.getTabAt(0)?.icon
        icon0?.mutate()?.setColorFilter(resources.getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN)
        val tab1 = binding.tabsHolder.getTabAt(1)
        tab1?.setIcon(ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_settings_white))
        val icon1 = binding.tabsHolder.getTabAt(1)?.icon
        icon1?.mutate()?.setColorFilter(resources.getColor(R.color.tab_button), PorterDuff.Mode.SRC_IN)

        binding.tabsHolder.setOnTabSelectedListener(TabSelectedListener(BindingCallback(binding, 2, this), MainActivityLambda(this, 1)))

        // On Android 13 and later the alarm work starts only once notification permission is
        // granted; on older versions the same two checks run with no permission check.
        if (BatteryUtils.isAtLeastTiramisu()) {
            if (BatteryUtils.hasNotificationPermission(this)) {
                // Unplugged, the low alarm job is scheduled when the low alarm is enabled.
                if (!BatteryUtils.isPluggedIn(this) && AppHelpers.isLowAlarmEnabled(this))
                    BatteryUtils.scheduleLowAlarmJob(this)

                // While plugged in with the full alarm enabled, BatteryTrackingService is started
                // after a delay, unless a service named AlarmService is already running.
                if (BatteryUtils.isPluggedIn(this) && AppHelpers.isFullAlarmEnabled(this) &&
                    !BatteryUtils.isServiceRunning(this, AlarmService::class.java.name))
                    BatteryUtils.startServiceDelayed(this, BatteryTrackingService::class.java)
            }
        } else {
            if (!BatteryUtils.isPluggedIn(this) && AppHelpers.isLowAlarmEnabled(this))
                BatteryUtils.scheduleLowAlarmJob(this)

            if (BatteryUtils.isPluggedIn(this) && AppHelpers.isFullAlarmEnabled(this) &&
                !BatteryUtils.isServiceRunning(this, AlarmService::class.java.name))
                BatteryUtils.startServiceDelayed(this, BatteryTrackingService::class.java)
        }

        binding.btRemoveAds.setOnClickListener(ClickRouter(this, 9))

        // The alarm screen opens only on a fresh start: a recreated activity, where
        // savedInstanceState is not null, does not launch it again. Any "type" other than "full"
        // opens LowAlarmActivity.
        intent?.let { nonNullIntent ->
            if (nonNullIntent.hasExtra("type") && savedInstanceState == null) {
                if (nonNullIntent.getStringExtra("type") == "full") {
                    val newIntent = Intent(this, AlarmActivity::class.java)
                    fullAlarmLauncher.launch(newIntent)
                } else {
                    val newIntent = Intent(this, LowAlarmActivity::class.java)
                    lowAlarmLauncher.launch(newIntent)
                }
            }
        }
    }

    /**
     * Builds the exception that onCreate throws. getResourceName gives the full name of the id in
     * package:type/entry form.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    /**
     * Returns null when the pager has no adapter or an adapter of another type, so callers use
     * ?.let and then skip the pages.
     */
    fun getPagerAdapter(): MainPagerAdapter? {
        val adapter = binding.viewPager.adapter
        return if (adapter is MainPagerAdapter) adapter else null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showPurchaseView(str: ShowPurchaseEvent) {
        // Expands the purchase sheet only when it is not already expanded and the event's text
        // equals this activity's localClassName. Events for other activities are ignored.
        if (!purchaseManager.bottomSheet.isExpanded) {
            val className = this@MainActivity.localClassName
            if (str.text == className) purchaseManager.bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    /**
     * The loaded ad size sets the banner height only for Play Store installs, falling back to 50dp
     * when the size is null. Other installs always use 50dp.
     */
    fun updateBannerLayout() {
        val heightInPixels = if (AppHelpers.isFromPlayStore(this)) (bannerManager.adView.adSize?.getHeightInPixels(this) ?: (CommonUtils.dpToPx(50))) else (CommonUtils.dpToPx(50))
        bannerManager.attachTo(binding.adView, binding.viewPager, heightInPixels)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showAskConsent(str: AskConsentEvent) {
        // A null activityName targets whichever activity receives the event.
        val className: String? = str.activityName
        try {
            if (className == null || this@MainActivity.localClassName == className) {
                // Consent is requested only when all of these hold: ConsentManager says ads cannot
                // show yet, the active network has internet capability, the purchase sheet is not
                // expanded, the stored consent state is the string "false", and the user is not
                // premium. Any exception ends the handler without a trace.
                ConsentManager.initialize(this)
                if (!ConsentManager.canShowAds(this)) {
                    val connectivityManager = this@MainActivity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    // API 29 and later read NetworkCapabilities of the active network; older
                    // versions use NetworkInfo.isConnected. In both cases, no connection returns
                    // without showing anything.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        if (networkCapabilities == null || !networkCapabilities.hasCapability(
                                NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            return
                        }
                    } else {
                        val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            return
                        }
                    }

                    if (!purchaseManager.bottomSheet.isExpanded && BatteryUtils.getConsentState(this) == "false" && !AppHelpers.isPremium(this)) {
                        // Posting defers the consent task to a later main-thread message, after
                        // this event dispatch returns.
                        Handler(Looper.getMainLooper()).post(MainActivityTask(this, 0))
                    }
                }
            }
        } catch (unused: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkPurchaseThenShowConsent(event: PurchaseCheckEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSetAdRequestAndLoadAds(str: PersonalizedAdsEvent) {
        try {
            // Exceptions from ad setup are recorded through CommonUtils.recordException instead of
            // reaching EventBus.
            bannerManager.initializeAds(this@MainActivity, str.value)
        } catch (e: Exception) {
            CommonUtils.recordException(this@MainActivity, e)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun askNotificationPermission(event: AskNotificationPermissionEvent) {
        // PromptDialog holds the callback and, at the end, the dialog, so its key and click
        // listeners can reach both.
        val holder = PromptDialog()
        holder.callback = MainActivityLambda(this, 0)
        val dialogView = layoutInflater.inflate(R.layout.dialog_ask_notification, null)
        val builder = AlertDialog.Builder(this)
        builder.setOnKeyListener(DialogKeyListener(holder, 1))
        val allowButton = dialogView.findViewById<Button>(R.id.bt_allow_notification)
        allowButton.setOnClickListener(DialogClickListener(holder, 0, this))
        val dialog = builder.create()
        // The dialog is shown only while the activity is neither destroyed nor finishing, but it
        // is stored on the holder either way. The button colours are set after show() because
        // AlertDialog creates its buttons when shown.
        if (!this@MainActivity.isDestroyed && !this@MainActivity.isFinishing) {
            dialog.setView(dialogView)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCustomTitle(null)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(this@MainActivity.resources.getColor(R.color.primaryTextColor))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(this@MainActivity.resources.getColor(R.color.primaryTextColor))
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(this@MainActivity.resources.getColor(R.color.primaryTextColor))
        }
        holder.dialog = dialog
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotAdsLoaded(event: AdsLoadedEvent) {
        try {
            // Runs updateBannerLayout again only when the pager's bottom margin is at most 49dp. A
            // failed cast or any other exception is ignored.
            val params = binding.viewPager.layoutParams as ViewGroup.MarginLayoutParams
            if (params.bottomMargin <= CommonUtils.dpToPx(49)) this@MainActivity.updateBannerLayout()
        } catch (unused: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotIAPList(event: IapListEvent) {
        try {
            // Attaches the same adapter again and resubmits BillingHelper.pendingCallbacks
            // whenever an IapListEvent arrives. Errors are ignored.
            binding.purchaseLayout.rvPurchaseList.adapter = purchaseManager.adapter
            purchaseManager.adapter.submitList(BillingHelper.pendingCallbacks)
        } catch (unused: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseStateChanged(event: PurchaseStateEvent) {
        // purchased true switches to the pro panel and closes the consent dialog if it is
        // showing. Otherwise it shows the free panel and resubmits the purchase list.
        if (event.purchased) {
            BatteryUtils.setVisible(binding.purchaseLayout.llPro)
            binding.purchaseLayout.llFree.visibility = View.INVISIBLE
            val dialog = consentDialogManager.dialog
            if (dialog != null && dialog.isShowing) {
                consentDialogManager.dialog?.dismiss()
            }
        } else {
            binding.purchaseLayout.llPro.visibility = View.INVISIBLE
            BatteryUtils.setVisible(binding.purchaseLayout.llFree)
            purchaseManager.adapter.submitList(BillingHelper.pendingCallbacks)
        }
    }

    /**
     * Dispatch onPause() to the pager's pages.
     */
    override fun onPause() {
        // Every non-null page entry up to size() gets saveValues. This runs before the banner is
        // paused and before super.onPause.
        getPagerAdapter()?.let { adapter ->
            val pages = adapter.pages
            val size = pages.size()
            for (i in 0 until size) {
                if (pages.get(i) != null) pages.get(i).saveValues()
            }
        }
        bannerManager.pauseAds()
        super.onPause()
    }

    /**
     * Dispatch onResume() to the pager's pages.
     */
    override fun onResume() {
        super.onResume()
        getPagerAdapter()?.let { adapter ->
            val pages = adapter.pages
            val size = pages.size()
            for (i in 0 until size) {
                if (pages.get(i) != null) pages.get(i).refreshView()
            }
        }
        // The banner flag is recomputed on each resume, so a LAST_BANNER_CLICK change made while
        // the activity was away takes effect.
        val adsEnabled = BatteryUtils.canShowBanner(BatteryUtils.prefs(this).getLong("LAST_BANNER_CLICK", 0L))
        bannerManager.onVisibilityChanged(adsEnabled)
        if (AppHelpers.isPremium(this)) {
            BatteryUtils.setVisible(binding.purchaseLayout.llPro)
            binding.purchaseLayout.llFree.visibility = View.INVISIBLE
        } else {
            binding.purchaseLayout.llPro.visibility = View.INVISIBLE
            BatteryUtils.setVisible(binding.purchaseLayout.llFree)
            // Free users see the purchase sheet again after 36 hours plus 12 hours per count in
            // PURCHASE_VIEW_COUNTER since LAST_SHOW_PURCHASE. Example: counter 2 gives 2 *
            // 43200000 + 129600000 = 216000000 ms, which is 60 hours. With no stored time the
            // elapsed value is the whole current epoch time, so the check passes at once.
            val lastPurchaseView = BatteryUtils.prefs(this).getLong("LAST_SHOW_PURCHASE", 0L)
            val displayInterval = 43200000L // 12 hours per view already shown
            val diff = (displayInterval * BatteryUtils.prefs(this).getLong("PURCHASE_VIEW_COUNTER", 0L)) + 129600000L // plus 36 hours
            if ((System.currentTimeMillis() - lastPurchaseView) >= diff && !purchaseManager.bottomSheet.isExpanded)
                // Posted with a 1000 ms delay, and only while the sheet is not expanded.
                Handler(Looper.getMainLooper()).postDelayed(MainActivityTask(this, 1), 1000L)
        }
    }

    /**
     * Dispatch onDestroy() to the pager's pages.
     */

    override fun onDestroy() {
        // Only logs; the result does not change the teardown below.
        BatteryUtils.logDebug("isBatteryService running = ${BatteryUtils.isServiceRunning(this, BatteryTrackingService::class.java.name)}")
        bannerManager.destroyAd(true)
        getPagerAdapter()?.let { adapter ->
            val pages = adapter.pages
            val size = pages.size()
            for (i in 0 until size) {
                if (pages.get(i) != null) pages.get(i).loadValues()
            }
        }
        // Undoes the registration from onCreate. Without it EventBus would keep a reference to the
        // destroyed activity and go on delivering events to it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when another activity fully covers this one.
        BatteryUtils.appClosed(this)
    }

    override fun onBackPressed() {
        // Back first collapses an expanded purchase sheet, then returns to the first page. Only on
        // the first page with the sheet collapsed does it leave: API 31 and later move the task to
        // the back instead of running the default back handling.
        if (purchaseManager.bottomSheet.isExpanded) {
            purchaseManager.bottomSheet.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else if (binding.viewPager.currentItem != 0) {
            binding.viewPager.setCurrentItem(0)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                this@MainActivity.moveTaskToBack(true)
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * This is called for activities that set launchMode to "singleTop" in
     * their manifest package, or if a client used the ([Intent.FLAG_ACTIVITY_SINGLE_TOP]) flag when calling [Context.startActivity].
     * @param intent The new intent that was started for the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        // Unlike onCreate, there is no saved-state check here: every new intent with a "type"
        // extra launches an alarm screen, AlarmActivity for "full" and LowAlarmActivity for
        // anything else.
        super.onNewIntent(intent)
        intent?.let {
            if (it.hasExtra("type")) {
                if (it.getStringExtra("type") == "full") {
                    val newIntent = Intent(this, AlarmActivity::class.java)
                    fullAlarmLauncher.launch(newIntent)
                } else {
                    val newIntent = Intent(this, LowAlarmActivity::class.java)
                    lowAlarmLauncher.launch(newIntent)
                }
            }
        }
    }

    /**
     * Callback for the result from requesting permissions.
     * This method is invoked for every call on [.requestPermissions].
     * @param requestCode  The request code passed in [.requestPermissions].
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     * which is either [PackageManager.PERMISSION_GRANTED]
     * or [PackageManager.PERMISSION_DENIED]. Never null.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Called when the activity is becoming visible to the user.
     * Always followed by onResume().
     */
    override fun onStart() {
        super.onStart()
        // The info dialog appears on every start while either alarm is enabled, so coming back to
        // the app shows it again. The ad SDK setup and the banner layout also run on every start.
        if (AppHelpers.isFullAlarmEnabled(this) || AppHelpers.isLowAlarmEnabled(this)) showInfoDialog()
        AdsSdkHelper.initialize(this)
        this@MainActivity.updateBannerLayout()
        // The event is delivered to askNotificationPermission on the main thread, which asks for
        // notification permission.
        if (BatteryUtils.isAtLeastTiramisu() && !BatteryUtils.hasNotificationPermission(this)) EventBus.getDefault().post(AskNotificationPermissionEvent())

        // Clearing translucent status and requesting system bar backgrounds lets the bar colours
        // set below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // When hasLightNavBar() is true, both bars use backgroundColor. When only
        // hasLightStatusBar() is true, the status bar does. Otherwise the status bar uses
        // colorPrimary.
        if (BatteryUtils.hasLightNavBar()) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.backgroundColor))
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.backgroundColor))
        } else if (BatteryUtils.hasLightStatusBar()) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.backgroundColor))
        } else {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }

        // In night mode systemUiVisibility is reset to 0, which drops any light-bar flags so the
        // bar icons are drawn light.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                val decorView = window.decorView
                decorView.systemUiVisibility = 0
            }
            else -> {
                // light system bars outside night mode
                if (BatteryUtils.hasInsetsController()) {
                    // When hasInsetsController() is true, the WindowInsetsController path is used
                    // and the older flag branches are skipped.
                    val controller = window.insetsController
                    controller?.let { WindowInsetsHelper.useLightStatusBars(it) }
                } else if (BatteryUtils.hasLightNavBar()) {
                    window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                } else if (BatteryUtils.hasLightStatusBar()) {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }
    }

    /**
     * Builds a FancyDialog from the builder's style, position and review callback. Any exception
     * while building or showing is swallowed, so a failure leaves no dialog and no error.
     */
    fun showInfoDialog() {
        try {
            val builder = FancyDialogBuilder(this)
            builder.style = 4
            builder.position = 3
            builder.reviewListener = ReviewButtonLambda(this)
            val dialog = FancyDialog(builder.context, builder)
            dialog.show()
        } catch (e: Exception) {
        }
    }

    companion object {
        /** Index of the first tab */
        const val DEFAULT_TAB = 0
    }
}
