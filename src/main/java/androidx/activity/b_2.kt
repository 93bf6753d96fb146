package androidx.activity

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.widget.Button
import android.widget.FrameLayout
import androidx.lifecycle.t0_2
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.exoplayer2.audio.d0_2
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.sdk.e.s_2
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.gms.internal.ads.m5_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.qualedex.battery.charge.alarm.LowAlarmActivity
import com.qualedex.battery.charge.alarm.R
import com.qualedex.battery.charge.alarm.fragment.SettingFragment
import app.ads.u_2

/**
 * Runs one of several deferred actions on the target [b], chosen by [a].
 */
class b_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    /**
     * Each branch casts [b] to the type it expects, so a target that does not match [a] throws
     * ClassCastException. Code 21 has no branch and falls to the last case, which casts to
     * SettingFragment.
     */
    override fun run() {
        when (a) {
            0 -> (b as i_2).invalidateOptionsMenu()
            1 -> k_2.d(b as k_2)
            2 -> (b as q_2).b()
            3 -> {
                val activity = b as Activity
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From 28 on, recreate() is called directly and no reflection is used.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // On 26/27 the activity is stopped through reflection before it is relaunched
                        val isOreo = sdk == 26 || sdk == 27
                        val performStopActivity = b0.i_2.f
                        // The reflective path runs only when, on 26/27, the stop method was found,
                        // and at least one of e or d is non-null. Every other case ends in the
                        // plain recreate() below.
                        if ((!isOreo || performStopActivity != null) && (b0.i_2.e != null || b0.i_2.d != null)) {
                            try {
                                // A null token or activity thread falls through to the plain
                                // recreate(). Any throwable in the reflective steps is swallowed
                                // and also ends there.
                                val token = b0.i_2.c.get(activity)
                                if (token != null) {
                                    val activityThread = b0.i_2.b.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = b0.h_2(activity)
                                        // The callbacks are registered before the relaunch starts,
                                        // so they are in place when it happens.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler: Handler = b0.i_2.g
                                        handler.post(k.j_2(callbacks, token, 2))
                                        try {
                                            if (!isOreo) {
                                                activity.recreate()
                                            } else {
                                                // The argument list must match the reflected
                                                // method's parameters. A mismatch makes invoke
                                                // throw, and the outer catch then falls back to
                                                // recreate().
                                                performStopActivity.invoke(
                                                    activityThread,
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                                )
                                            }
                                        } finally {
                                            // This is posted in finally, so it is queued even when
                                            // recreate() or invoke throws.
                                            handler.post(k.j_2(application, callbacks, 3))
                                        }
                                        // On success this return skips the fallback recreate(), so
                                        // the activity is relaunched only once.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            4 -> {
                val owner = b as t0_2
                // ON_PAUSE goes out only when b is zero, and c records that it did. ON_STOP needs
                // both a at zero and c, so stop is never dispatched before pause.
                if (owner.b == 0) {
                    owner.c = true
                    owner.o.e(androidx.lifecycle.o_2.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    owner.o.e(androidx.lifecycle.o_2.ON_STOP)
                    owner.d = true
                }
            }
            5 -> AppLovinFullscreenActivity.a(b as AppLovinFullscreenActivity)
            6 -> com.applovin.exoplayer2.a.a_2.o(b as com.applovin.exoplayer2.a.a_2)
            7 -> com.applovin.exoplayer2.m.a.i_2.a(b as com.applovin.exoplayer2.m.a.i_2)
            8 -> com.applovin.exoplayer2.ui.d_2.a(b as com.applovin.exoplayer2.ui.d_2)
            9 -> (b as com.applovin.impl.a.a.b.a.b_2).notifyDataSetChanged()
            10 -> MessagingServiceImpl.b(b as AppLovinCommunicatorMessage)
            11 -> (b as com.applovin.impl.mediation.debugger.ui.b.b_2).notifyDataSetChanged()
            12 -> (b as com.applovin.impl.mediation.debugger.ui.d.d_2).notifyDataSetChanged()
            13 -> com.applovin.impl.mediation.nativeAds.a.c_2.a(b as com.applovin.impl.mediation.nativeAds.a.c_2)
            // commit() writes synchronously on whichever thread runs this Runnable. Its boolean
            // result is dropped.
            14 -> (b as SharedPreferences.Editor).commit()
            15 -> com.applovin.impl.sdk.d.g_2.a(b as com.applovin.impl.sdk.d.g_2)
            16 -> com.applovin.impl.sdk.e.f_2.a(b as com.applovin.impl.sdk.e.f_2)
            17 -> s_2.c(b as s_2)
            18 -> MaxNativeAdView.c(b as MaxNativeAdView)
            19 -> MaxAdPlacer.b(b as MaxAdPlacer)
            20 -> {
                val target = b as e3.i_2
                (target.d as f3.k_2).f(h6.d_2(target, 10))
            }
            22 -> {
                val settle = b as com.google.android.gms.common.api.internal.k_2
                // c is reset at the start of every run, whichever branch follows.
                settle.c = false
                val dragHelper = (settle.b as SideSheetBehavior<*>).i
                if (dragHelper != null && dragHelper.f()) {
                    settle.a(settle.d)
                } else {
                    val behavior = settle.b as SideSheetBehavior<*>
                    if (behavior.h == 2) {
                        behavior.s(settle.d)
                    }
                }
            }
            23 -> (b as t5.d_2).t(true)
            24 -> {
                val delegate = b as t5.l_2
                // The popup state is read once, so t() and m get the same value.
                val popupShowing = delegate.h.isPopupShowing
                delegate.t(popupShowing)
                delegate.m = popupShowing
            }
            25 -> {
                val installations = b as c7.a_2
                // The read-modify-write of the stored entry holds both the monitor on c7.a_2.m and
                // the lock from h6.c_2.a. The lock may be null and is then not released.
                val entry = synchronized(c7.a_2.m) {
                    val app = installations.a
                    app.a()
                    val lock = h6.c_2.a(app.a)
                    try {
                        var current = installations.c.i()
                        val status = current.b
                        // Only NOT_GENERATED or ATTEMPT_MIGRATION entries get a new fid and move
                        // to UNREGISTERED. Any other status is returned unchanged.
                        if (status == d7.c_2.NOT_GENERATED || status == d7.c_2.ATTEMPT_MIGRATION) {
                            val fid = installations.f(current)
                            val store = installations.c
                            val builder = current.a()
                            builder.a = fid
                            builder.j(d7.c_2.UNREGISTERED)
                            current = builder.g()
                            store.e(current)
                        }
                        current
                    } finally {
                        // Released in finally, so a throw from f() or e() does not leave the lock
                        // held.
                        lock?.e()
                    }
                }
                // Both i(entry) and the executor task run after the monitor and the lock are
                // released.
                installations.i(entry)
                installations.i.execute(d0_2(2, installations, false))
            }
            26 -> {
                val activity = b as LowAlarmActivity
                // From 27 on, the j4.a_2 calls run before the single flag is cleared. Earlier
                // versions clear the combined flags in one call.
                if (Build.VERSION.SDK_INT >= 27) {
                    j4.a_2.i(activity)
                    j4.a_2.k(activity)
                    // FLAG_KEEP_SCREEN_ON
                    activity.window.clearFlags(128)
                } else {
                    // keep-screen-on, allow-lock, show-when-locked and turn-screen-on flags
                    activity.window.clearFlags(2621569)
                }
            }
            27 -> {
                val target = b as u_2
                x7.m_2.a(target.a, x7.o_2(target, 4))
            }
            28 -> {
                val sheet = b as m5_2
                // When b().f is false, the behavior is set to state 3; otherwise it is set to
                // state 4.
                if (!sheet.b().f) {
                    // A missing button throws NullPointerException after o0 receives the view
                    // name.
                    val button = sheet.h as Button?
                    if (button == null) {
                        n5.a_2.o0("btReviewPurchase")
                        throw NullPointerException()
                    }
                    val activity = sheet.a as Activity
                    // SHOW_REVIEW_BUTTON defaults to true, so r0 is applied when the preference
                    // was never written.
                    if (n5.a_2.A(activity).getBoolean("SHOW_REVIEW_BUTTON", true)) {
                        n5.a_2.r0(button)
                    } else {
                        n5.a_2.I(button)
                    }
                    (sheet.b().q.value as BottomSheetBehavior<*>).C(3)
                } else {
                    (sheet.b().q.value as BottomSheetBehavior<*>).C(4)
                }
            }
            else -> {
                val fragment = b as SettingFragment
                // This cast sits outside the try, so a context that is null or not an e.p_2 throws
                // here.
                val context = fragment.context as e.p_2
                if (context.findViewById<FrameLayout>(R.id.layout_settings) != null) {
                    try {
                        val activity = fragment.context as e.p_2
                        // A destroyed or finishing activity gets no transaction. Exceptions from
                        // building or committing the transaction are swallowed.
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            val fragmentManager = activity.I.a()
                            val transaction = androidx.fragment.app.a_2(fragmentManager)
                            transaction.k(R.id.layout_settings, SettingFragment.SettingsPage(), null)
                            transaction.e(true)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }
}
