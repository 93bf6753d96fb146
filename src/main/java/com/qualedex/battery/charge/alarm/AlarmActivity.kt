/*
 * Shows the full-screen alarm over the lock screen while AlarmService plays. It displays the
 * battery percentage on an animated wave and a banner ad. onCreate binds the views, styles the
 * system bars, and registers EventBus and a power-disconnect receiver; onDestroy undoes these
 * registrations. The FAB, an ad click (through `adClicked`) or finishing the activity stops
 * AlarmService. The `stopped` flag records that the alarm was stopped and gates the back button
 * and repeated ad clicks.
 */
package com.qualedex.battery.charge.alarm

import android.app.KeyguardManager
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdClickedEvent
import app.ads.BannerAdManager
import app.battery.util.BatteryUtils
import app.common.ui.AppHelpers
import app.receiver.BaseActivity
import app.receiver.DispatchingReceiver
import app.ui.AlarmScreenRunnable
import app.ui.binding.WaveViewLayoutBinding
import app.wake.WindowWakeHelper
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.gelitenight.waveview.library.WaveView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.qualedex.battery.charge.alarm.service.AlarmService
import com.kuassivi.component.RipplePulseRelativeLayout
import android.view.WindowInsetsController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import wave.WaveHelper

@Suppress("ControlFlowWithEmptyBody", "NAME_SHADOWING", "DEPRECATION")
class AlarmActivity : BaseActivity() {

    /**
     * Set to true by `stopAlarm` and by a finishing `onDestroy`. While false, the back button does
     * nothing.
     */
    var stopped = false
    lateinit var binding: WaveViewLayoutBinding
    lateinit var bannerManager: BannerAdManager
    lateinit var waveHelper: WaveHelper

    /**
     * Registered for power disconnection in onCreate and unregistered only in onDestroy when
     * finishing or recreated.
     */
    val chargeReceiver = DispatchingReceiver(this, 9)

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun adClicked(event: AdClickedEvent){
        // Only the first ad click stops the alarm; later events find `stopped` already true.
        if (!stopped) stopAlarm()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

         // On API 27 and up, WindowWakeHelper shows and wakes the screen. API 26 uses window flags
         // plus the keyguard dismiss request, which needs API 26. Older versions rely on the flags
         // alone.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WindowWakeHelper.showAlarmOverLockScreen(this)
            WindowWakeHelper.turnOnAlarmScreen(this)
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
            // Every branch keeps the screen on for as long as this window is shown.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    public override fun onBackPressed() {
        // Back is swallowed until the alarm has been stopped.
        if (stopped) super.onBackPressed()
    }

    @Suppress("LABEL_NAME_CLASH")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated without a parent, and the binding is assembled by hand below.
        val view = layoutInflater.inflate(R.layout.activity_alarm, null, false)
        // Views are looked up in order; the first missing one is reported
        var missingId = R.id.ad_view
        var bound: WaveViewLayoutBinding? = null
        // `missingId` is advanced before each lookup, so the exception names the first view that
        // is absent. `tv_full_description` must exist but is not stored in the binding.
        val adView = ViewBindings.findChildViewById<View>(view, R.id.ad_view) as RelativeLayout?
        if (adView != null) {
            missingId = R.id.fab_stop
            val fabStop = ViewBindings.findChildViewById<View>(view, R.id.fab_stop) as FloatingActionButton?
            if (fabStop != null) {
                missingId = R.id.rl_ripple
                val ripplePulseLayout = ViewBindings.findChildViewById<View>(view, R.id.rl_ripple) as RipplePulseRelativeLayout?
                if (ripplePulseLayout != null) {
                    missingId = R.id.tv_battery
                    val textView = ViewBindings.findChildViewById<View>(view, R.id.tv_battery) as TextView?
                    if (textView != null) {
                        missingId = R.id.tv_full_description
                        if ((ViewBindings.findChildViewById<View>(view, R.id.tv_full_description) as TextView?) != null) {
                            missingId = R.id.waveView
                            val waveView = ViewBindings.findChildViewById<View>(view, R.id.waveView) as WaveView?
                            if (waveView != null) {
                                bound = WaveViewLayoutBinding(
                                    view as ConstraintLayout,
                                    adView,
                                    fabStop,
                                    ripplePulseLayout,
                                    textView,
                                    waveView,
                                    0
                                )
                            }
                        }
                    }
                }
            }
        }
        // A layout missing any of the six views fails here with that view's resource name.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        setContentView(view)

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // On O and up both bars use `backgroundColor`. Marshmallow and up uses it only for the
        // status bar, and older versions use `colorPrimary`.
        if (BatteryUtils.isAtLeastOreo()) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.backgroundColor)
            window.navigationBarColor = ContextCompat.getColor(this, R.color.backgroundColor)
        } else if (BatteryUtils.isAtLeastMarshmallow()) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.backgroundColor)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        }
        // Night mode resets systemUiVisibility to 0. Otherwise light-bar appearance is requested
        // by the newest API available.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                val decor = window.decorView
                decor.systemUiVisibility = 0
            }
            else -> if (BatteryUtils.isAtLeastR()) {
                window.insetsController?.let {
                    // LIGHT_BARS is passed both as the value and as the mask, so only those two
                    // appearance bits change.
                    it.setSystemBarsAppearance(LIGHT_BARS, LIGHT_BARS)
                }
            } else if (BatteryUtils.isAtLeastOreo()) {
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            } else if (BatteryUtils.isAtLeastMarshmallow()) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            }
        }

        AppHelpers.setFromOverlay(this, false)
        (binding.fab.drawable).setColorFilter(
            resources.getColor(R.color.backgroundColor),
            PorterDuff.Mode.SRC_IN
        )

        binding.ripplePulseLayout.d()
        // Both orientations read the last banner click time (default 0) for `canShowBanner`. Only
        // the size arguments differ: 300 and 250 in portrait, 0 and 0 otherwise.
        bannerManager =  if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val lastBannerClickTime = BatteryUtils.getPreferences(this)
                .getLong("LAST_BANNER_2_CLICK", 0)
            BannerAdManager(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                "0000000000000000",
                BatteryUtils.canShowBanner(lastBannerClickTime),
                2,
                300,
                250
            )
        } else {
            val lastBannerClickTime = BatteryUtils.getPreferences(this)
                .getLong("LAST_BANNER_2_CLICK", 0)
            BannerAdManager(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                "0000000000000000",
                BatteryUtils.canShowBanner(lastBannerClickTime),
                2,
                0,
                0
            )
        }
        // The banner's height in pixels is used only for Play Store installs with a known ad size.
        // Every other case falls back to 50 dp.
        val paddingBottom = if (AppHelpers.isFromPlayStore(this))
            bannerManager.adView.adSize?.getHeightInPixels(this) ?: app.wake.AppHelpers.dpToPx(50)
        else app.wake.AppHelpers.dpToPx(50)
        bannerManager.attachTo(binding.container, null, paddingBottom)
        // Registration is needed for `adClicked` to receive events and is undone in onDestroy.
        EventBus.getDefault().register(this)
        // Volume keys adjust the alarm stream while this screen is in front.
        volumeControlStream = AudioManager.STREAM_ALARM
        AppHelpers.setFullAlarmStopped(this, true)
        try {
            // A failed registration is ignored, and the matching unregister in onDestroy also
            // ignores its failure.
            ContextCompat.registerReceiver(this, chargeReceiver, IntentFilter(Intent.ACTION_POWER_DISCONNECTED), ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (ex: Exception) { }
        val wakeReleaseHandler = Handler()
        // This AlarmScreenRunnable runs with argument 0 after 20 seconds; a second one with
        // argument 1 runs after 1 second at the end of onCreate.
        wakeReleaseHandler.postDelayed(AlarmScreenRunnable(this, 0), (1000 * 20).toLong())
        // The stored full-alarm level is the fallback when there is no sticky battery intent or
        // its scale is 0.
        var currentPercentage: Int = AppHelpers.getFullAlarmLevel(this)
        // A null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
        // subscribing. For example, level 45 with scale 50 gives 45 * 100 / 50 = 90, using integer
        // division.
        ContextCompat.registerReceiver(this, null, IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED)?.let { intent ->
            val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
            if (scale != 0) {
                currentPercentage = level * 100 / scale
            }
        }
        val level = (currentPercentage.toString() + "%")
        binding.textView.text = level
        binding.fab.setOnClickListener(com.applovin.impl.a.a.ClickRouter(this, 6))

        // The wave takes a 0..1 ratio, so 90 percent becomes 0.9.
        binding.waveView.setWaterLevelRatio(currentPercentage / 100.0F)
        val color = resources.getColor(R.color.wave_background)
        binding.waveView.b(color)
        val behindWaveColor = resources.getColor(R.color.wave1)
        val frontWaveColor = resources.getColor(R.color.wave2)
        binding.waveView.c(behindWaveColor, frontWaveColor)
        waveHelper = WaveHelper(binding.waveView)
        waveHelper.start()
        val followUpHandler = Handler(Looper.getMainLooper())
        followUpHandler.postDelayed(AlarmScreenRunnable(this, 1), 1000)
    }

    override fun onDestroy() {
        // The service is torn down only when finishing. Recreation on a
        // configuration change keeps the alarm running.
        if (isFinishing){
            // Finishing also covers the path through `stopAlarm`, so the service stop call can
            // happen twice.
            BatteryUtils.stopService(this, AlarmService::class.java)
            stopped = true
        }
        try {
            unregisterReceiver(chargeReceiver)
        } catch (ex: Exception) {}
        // `waveHelper` and `bannerManager` are initialized in onCreate, which must complete before
        // this runs.
        waveHelper.stop()
        bannerManager.destroyAd(true)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        bannerManager.pauseAds()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val lastBannerClickTime = BatteryUtils.getPreferences(this)
            .getLong("LAST_BANNER_2_CLICK", 0)
        // Banner visibility is re-evaluated on every resume using the latest stored click time.
        bannerManager.onVisibilityChanged(BatteryUtils.canShowBanner(lastBannerClickTime))
    }

    /**
     * Stopping the alarm stops the service, hides the FAB, calls `e()` on the ripple layout and
     * finishes. The finishing onDestroy then releases the receivers and ads.
     */
    fun stopAlarm() {
        BatteryUtils.stopService(this, AlarmService::class.java)
        stopped = true
        val fabStop = binding.fab
        BatteryUtils.hideInvisible(fabStop)
        binding.ripplePulseLayout.e()
        finish()
    }
    companion object {
        const val NO_VALUE = 0
        /**
         * Combines the light status bar and light navigation bar appearance bits for API 30 and
         * up.
         */
        const val LIGHT_BARS = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
    }
}
