/*
 * Shows a full-screen low-battery alarm that can appear over the lock screen, with the current
 * charge as a percentage and a wave. The alarm ends on the stop button, on an ad click delivered
 * through EventBus, or by itself after 20 seconds. onCreate builds the views by hand, styles the
 * system bars, sets up the banner, registers for charger-connected broadcasts and posts the timed
 * stop, and onDestroy undoes each of these. stopAlarm stops LowAlarmService, marks the activity
 * finished and finishes it, and the finished flag gates Back and repeated ad-click stops.
 */
package com.qualedex.battery.charge.alarm

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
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
import androidx.core.content.ContextCompat
import android.view.WindowInsetsController
import com.gelitenight.waveview.library.WaveView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.qualedex.battery.charge.alarm.service.LowAlarmService
import com.kuassivi.component.RipplePulseRelativeLayout
import app.receiver.BaseActivity
import app.receiver.DispatchingReceiver
import wave.WaveHelper
import app.wake.WindowWakeHelper
import app.battery.util.BatteryUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.ui.AppHelpers
import androidx.viewbinding.ViewBindings
import app.ads.AdClickedEvent
import app.ads.BannerAdManager
import app.ui.binding.WaveViewLayoutBinding

class LowAlarmActivity : BaseActivity() {
    /**
     * Created at the end of onCreate and started at once; both stopAlarm and onDestroy call stop
     * on it.
     */
    lateinit var waveHelper: WaveHelper
    /**
     * Set to true by stopAlarm, and by onDestroy when the activity is finishing; onBackPressed and
     * adClicked read it.
     */
    var finished = false
    lateinit var bannerManager: BannerAdManager
    lateinit var binding: WaveViewLayoutBinding

    /**
     * Made once per activity instance with kind 10, registered in onCreate for
     * ACTION_POWER_CONNECTED only and unregistered in onDestroy.
     */
    val batteryReceiver = DispatchingReceiver(this, 10)
    /** Runs the 20 s automatic stop; its callback is removed on destroy. */
    val stopHandler = Handler(Looper.getMainLooper())

    /**
     * Runs on the main thread for each AdClickedEvent posted between the register call in onCreate
     * and the unregister call in onDestroy; the finished check keeps a second click from stopping
     * the alarm again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adClicked(event: AdClickedEvent) {
        if (!finished) stopAlarm()
    }

    /**
     * The way the screen is woken depends on the API level. From 8.1 the WindowWakeHelper calls
     * replace the show-when-locked and turn-screen-on window flags. On 8.0 the flags are set
     * alongside a keyguard dismiss request. Below 8.0 only the flags are set, because
     * requestDismissKeyguard needs API 26.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WindowWakeHelper.showLowAlarmOverLockScreen(this)
            WindowWakeHelper.turnOnLowAlarmScreen(this)
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            // The callback is null, so whether the keyguard was actually dismissed is never
            // observed.
            keyguardManager.requestDismissKeyguard(this, null)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)

            window.addFlags(
                (WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
            )
        } else {
            window.addFlags(
                (WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
            )
        }
    }

    /**
     * Back does nothing while the alarm runs, so the user has to use the stop button, an ad click
     * or the timed stop.
     */
    override fun onBackPressed() {
        if (finished) {
            super.onBackPressed()
        }
    }

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_low_alarm, null, false)

        // Error for a view the layout is missing
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required view is looked up by ID, and a missing one throws a NullPointerException
        // naming the resource, so removing a view from the layout fails here in onCreate.
        val adView = ViewBindings.findChildViewById<View>(view, R.id.ad_view) as RelativeLayout?
            ?: throw missingView(R.id.ad_view)
        val fabStop = ViewBindings.findChildViewById<View>(view, R.id.fab_stop) as FloatingActionButton?
            ?: throw missingView(R.id.fab_stop)
        val rippleLayout = ViewBindings.findChildViewById<View>(view, R.id.rl_ripple) as RipplePulseRelativeLayout?
            ?: throw missingView(R.id.rl_ripple)
        val tvBattery = ViewBindings.findChildViewById<View>(view, R.id.tv_battery) as TextView?
            ?: throw missingView(R.id.tv_battery)
        // tv_low_description is only checked for presence; it is not kept or passed to the
        // binding.
        ViewBindings.findChildViewById<View>(view, R.id.tv_low_description) as TextView?
            ?: throw missingView(R.id.tv_low_description)
        val waveView = ViewBindings.findChildViewById<View>(view, R.id.waveView) as WaveView?
            ?: throw missingView(R.id.waveView)

        // The layout root has to be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        binding = WaveViewLayoutBinding(root, adView, fabStop, rippleLayout, tvBattery, waveView, 1)
        setContentView(root)

        // statusBarColor only takes effect when translucent status is off and the window draws the
        // system bar backgrounds, so these flags must be set before the colours.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Only the first branch also colours the navigation bar, matching the branch below that
        // sets light navigation-bar icons. The Marshmallow branch colours just the status bar, and
        // the fallback uses colorPrimary because no light-icon flag is set for it.
        if (BatteryUtils.isAtLeastOreo()) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.backgroundColor)
            window.navigationBarColor = ContextCompat.getColor(this, R.color.backgroundColor)
        } else if (BatteryUtils.isAtLeastMarshmallow()) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.backgroundColor)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        }

        // In night mode the default bar icons are kept. Otherwise light-bar appearance is
        // requested so the icons stay readable on the background colour.
        when (
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        ) {
            Configuration.UI_MODE_NIGHT_YES -> {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_VISIBLE
            }
            else -> {
                if (BatteryUtils.isAtLeastR()) {
                    window.insetsController?.let { it.setSystemBarsAppearance(AlarmActivity.LIGHT_BARS, AlarmActivity.LIGHT_BARS) }
                } else if (BatteryUtils.isAtLeastOreo()) {
                    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                } else if (BatteryUtils.isAtLeastMarshmallow()) {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }

        AppHelpers.setFromOverlay(this, false)

        // The stored LAST_BANNER_3_CLICK time, or 0 if there is none, decides eligibility;
        // onResume repeats the same check.
        val shouldShowAd =
            BatteryUtils.canShowBanner(
                BatteryUtils.getPreferences(this)
                    .getLong("LAST_BANNER_3_CLICK", 0L)
            )

        // Any orientation other than portrait gets a banner created with size arguments 0 and 0.
        // Portrait gets the 300 by 250 medium-rectangle unit.
        bannerManager = if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            BannerAdManager(
                this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                "YOUR_BANNER_AD_UNIT_ID", shouldShowAd, 3, 0, 0
            )
        } else {
            BannerAdManager(
                this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                "YOUR_MREC_AD_UNIT_ID", shouldShowAd, 3, 300, 250
            )
        }

        // Play Store installs take the banner's height in pixels, or 50 dp when the ad view has no
        // size yet. Every other install always uses 50 dp.
        val heightPx =
            if (AppHelpers.isFromPlayStore(this)) {
                bannerManager.adView.adSize?.getHeightInPixels(this) ?: app.wake.AppHelpers.dpToPx(50)
            } else {
                app.wake.AppHelpers.dpToPx(50)
            }

        bannerManager.attachTo(binding.container, null, heightPx)
        EventBus.getDefault().register(this)
        // While this screen is shown, the volume keys adjust the alarm stream.
        volumeControlStream = AudioManager.STREAM_ALARM
        AppHelpers.setLowAlarmStopped(this, true)

        // Listen for the charger being connected
        try {
            // A failed registration is ignored; the alarm can still end through the button, an ad
            // click or the timer.
            ContextCompat.registerReceiver(
                this, batteryReceiver,
                IntentFilter(Intent.ACTION_POWER_CONNECTED), ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: Exception) {
        }

        // The 20 000 ms timer starts at creation. onDestroy removes it, so a recreation such as a
        // rotation posts a fresh timer and restarts the countdown.
        stopHandler.postDelayed({ stopAlarm() }, 20 * 1000L)

        // The configured low-alarm level is shown when the sticky intent is missing or reports a
        // scale of 0.
        var batteryLevel = AppHelpers.getLowAlarmLevel(this)
        // A null receiver only returns the sticky ACTION_BATTERY_CHANGED intent and registers
        // nothing.
        val intent = ContextCompat.registerReceiver(this, null, IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED)

        intent?.let {
            val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
            if (scale != 0) {
                // Integer division truncates: level 30 with scale 200 gives 15, and level 7 with
                // scale 30 gives 23.
                batteryLevel = level * 100 / scale
            }
        }

        binding.textView.text = "$batteryLevel%"

        binding.fab.setOnClickListener { stopAlarm() }

        // The percentage becomes a fraction, so 15% gives a ratio of 0.15.
        binding.waveView.setWaterLevelRatio(batteryLevel / 100f)
        val backgroundColor = resources.getColor(R.color.almost_black)
        binding.waveView.b(backgroundColor)
        val behindWaveColor = resources.getColor(R.color.wave1)
        val frontWaveColor = resources.getColor(R.color.wave2)
        binding.waveView.c(behindWaveColor, frontWaveColor)
        waveHelper = WaveHelper(binding.waveView)
        waveHelper.start()
    }

    override fun onDestroy() {
        // Only a real finish stops the service. Recreation on rotation keeps the
        // alarm running.
        if (isFinishing) {
            BatteryUtils.stopService(this, LowAlarmService::class.java)
            finished = true
        }
        // The charger receiver may never have been registered if onCreate's attempt failed, and
        // unregistering it then throws, so the exception is ignored.
        try {
            unregisterReceiver(batteryReceiver)
        } catch (ignore: Exception) {
        }
        // Clearing every callback cancels the pending timed stop, so stopAlarm cannot run after
        // the activity is destroyed.
        stopHandler.removeCallbacksAndMessages(null)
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
        // Eligibility is checked again on every resume, so a banner click recorded while the
        // screen was away takes effect here.
        bannerManager.onVisibilityChanged(
            BatteryUtils.canShowBanner(
                BatteryUtils.getPreferences(this)
                    .getLong("LAST_BANNER_3_CLICK", 0L)
            )
        )
    }

    /**
     * The shared way out of the alarm. The finish call leads to onDestroy with isFinishing true,
     * which stops the service a second time. Hiding the button blocks another tap while the
     * activity closes.
     */
    fun stopAlarm() {
        BatteryUtils.stopService(this, LowAlarmService::class.java)
        finished = true
        binding.fab.visibility = View.INVISIBLE
        waveHelper.stop()
        finish()
    }
}
