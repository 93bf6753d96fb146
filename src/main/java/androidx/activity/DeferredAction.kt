/*
 * A target object and a numeric code are bundled into a Runnable, so the work can run later on
 * whatever thread executes it. run reads both fields and takes one branch. The branches release a
 * low-battery alarm window, open the consent form for a banner, open or close the purchase sheet,
 * or place the settings preference fragment in its container. Both fields are public and set once,
 * so the code and its target always travel together.
 */
package androidx.activity

import android.os.Build
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.BannerAdManager
import app.ads.ConsentStatusCallback
import app.ads.showConsentForm
import app.battery.util.BatteryUtils
import app.wake.WindowWakeHelper
import com.google.android.gms.internal.ads.PurchaseManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.qualedex.battery.charge.alarm.LowAlarmActivity
import com.qualedex.battery.charge.alarm.R
import com.qualedex.battery.charge.alarm.fragment.SettingFragment

/**
 * Runs one of several deferred actions on the target [b], chosen by [a].
 */
class DeferredAction(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    /**
     * Each branch casts [b] to the type it expects, so a target that does not match [a] throws
     * ClassCastException. Codes 26 to 28 have their own branch; any other code falls to the last
     * case, which casts to SettingFragment.
     */
    override fun run() {
        when (a) {
            26 -> {
                val activity = b as LowAlarmActivity
                // From 27 on, the WindowWakeHelper calls run before the single flag is cleared. Earlier
                // versions clear the combined flags in one call.
                if (Build.VERSION.SDK_INT >= 27) {
                    WindowWakeHelper.hideLowAlarmOverLockScreen(activity)
                    WindowWakeHelper.turnOffLowAlarmScreen(activity)
                    // FLAG_KEEP_SCREEN_ON
                    activity.window.clearFlags(128)
                } else {
                    // keep-screen-on, allow-lock, show-when-locked and turn-screen-on flags
                    activity.window.clearFlags(2621569)
                }
            }
            27 -> {
                val target = b as BannerAdManager
                // showConsentForm answers at once with an error string when the banner manager's
                // context is not an Activity, and no form appears in that case.
                showConsentForm(target.context, ConsentStatusCallback(target, 4))
            }
            28 -> {
                val sheet = b as PurchaseManager
                // When the sheet is not expanded, the behavior is set to STATE_EXPANDED; otherwise it
                // is set to STATE_COLLAPSED.
                if (!sheet.bottomSheet.isExpanded) {
                    // A missing button throws after the view name is reported.
                    val button = sheet.btReviewPurchase
                    if (button == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("btReviewPurchase")
                        throw NullPointerException()
                    }
                    val activity = sheet.activity
                    // SHOW_REVIEW_BUTTON defaults to true, so the button shows when the preference
                    // was never written.
                    if (BatteryUtils.prefs(activity).getBoolean("SHOW_REVIEW_BUTTON", true)) {
                        BatteryUtils.showView(button)
                    } else {
                        BatteryUtils.hideView(button)
                    }
                    // The button's visibility is settled before the sheet expands, so the sheet
                    // opens with the button already shown or hidden.
                    sheet.bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    sheet.bottomSheet.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            else -> {
                val fragment = b as SettingFragment
                // This cast sits outside the try, so a context that is null or not an
                // AppCompatActivity throws here.
                val context = fragment.context as AppCompatActivity
                // Only a screen whose layout has the layout_settings container gets the fragment;
                // on any other screen this branch does nothing.
                if (context.findViewById<FrameLayout>(R.id.layout_settings) != null) {
                    try {
                        val activity = fragment.context as AppCompatActivity
                        // A destroyed or finishing activity gets no transaction. Exceptions from
                        // building or committing the transaction are swallowed.
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            val fragmentManager = activity.supportFragmentManager
                            val transaction = fragmentManager.beginTransaction()
                            // replace removes whatever fragment already sits in the container, so
                            // running this again still leaves a single SettingPreferenceFragment
                            // there.
                            transaction.replace(R.id.layout_settings, SettingFragment.SettingPreferenceFragment(), null)
                            // Unlike commit, this call does not throw once the activity's state is
                            // saved. The change can then be lost if the activity is restored.
                            transaction.commitAllowingStateLoss()
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }
}
