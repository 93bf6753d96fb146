/*
 * Collects unrelated helpers behind one class. Its instances serve as a no-op menu presenter
 * callback, an EventBus logger that writes to standard output, and a `w0.a_2` handler that
 * rethrows DataStore corruption errors. Instance method `updateCardPadding` syncs a card's
 * background values and recomputes its padding. The companion object builds resource URIs and
 * ringtone picker intents, looks up floor indexes in a SparseArray, runs collected suspend
 * handlers, and sets up an `e_2` item list.
 */
package app.util

import android.animation.ValueAnimator
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.SparseArray
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.cardview.widget.CardView
import androidx.datastore.core.CorruptionException
import h8.e_2
import n8.b_2
import java.util.logging.Level
import org.greenrobot.eventbus.Logger
import xyz.aprildown.ultimateringtonepicker.RingtonePickerActivity
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker.Settings
import java.util.ArrayList
import kotlin.math.ceil

class AppUtils() : MenuPresenter.Callback, Logger, w0.a_2 {

    /**
     * Both arguments are ignored; this builds the same object as the no-argument constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(values: IntArray, animator: ValueAnimator) : this()

    /**
     * The background's `e`, `f` and `g` are compared with `value` and the card's two padding
     * flags. Any difference rewrites all three, calls `b(null)` and invalidates the drawable, so
     * an unchanged state causes no redraw.
     */
    fun updateCardPadding(value: Float, holder: r9.h_2) {
        val backgroundObj = holder.b as p.a_2
        val useCompatPadding = (holder.c as CardView).useCompatPadding
        val preventCornerOverlap = (holder.c as CardView).preventCornerOverlap
        if (value != backgroundObj.e || backgroundObj.f != useCompatPadding || backgroundObj.g != preventCornerOverlap) {
            backgroundObj.e = value
            backgroundObj.f = useCompatPadding
            backgroundObj.g = preventCornerOverlap
            backgroundObj.b(null)
            backgroundObj.invalidateSelf()
        }
        // Without compat padding every inset is zero. Otherwise `p.b_2` computes horizontal and
        // vertical amounts that `ceil` rounds up, for example 3.2 to 4.
        if (!(holder.c as CardView).useCompatPadding) {
            holder.u(0, 0, 0, 0)
        } else {
            val backgroundObj2 = holder.b as p.a_2
            val xPadding = ceil(
                p.b_2.a(
                    backgroundObj2.e,
                    backgroundObj2.a,
                    (holder.c as CardView).preventCornerOverlap
                ).toDouble()
            )
                .toInt()
            val yPadding = ceil(
                p.b_2.b(
                    backgroundObj2.e,
                    backgroundObj2.a,
                    (holder.c as CardView).preventCornerOverlap
                ).toDouble()
            )
                .toInt()
            // The horizontal amount is passed first and third and the vertical amount second and
            // fourth.
            holder.u(xPadding, yPadding, xPadding, yPadding)
        }
    }

    override fun onCloseMenu(state: MenuBuilder, throwable: Boolean) = Unit

    /**
     * The stack trace follows the message on the same System.out stream.
     */
    override fun log(level: Level, msg: String, error: Throwable) {
        val stream = System.out
        stream.println("[$level] $msg")
        error.printStackTrace(stream)
    }

    override fun log(level: Level, msg: String) {
        println("[$level] $msg")
    }

    /**
     * The corruption exception is always rethrown, so this never returns a value.
     */
    override fun b(cause: CorruptionException): Any {
        throw cause
    }

    override fun onOpenSubMenu(state: MenuBuilder): Boolean = false

    companion object {

        /**
         * Builds an android.resource URI whose authority is the app's package name and whose path
         * is the numeric resource id.
         */
        @JvmStatic
        fun resourceUri(resId: Int, context: Context): Uri {
            return Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.packageName)
                .path(resId.toString())
                .build()
        }

        @JvmStatic
        fun createPickerIntent(context: Context, settings: Settings): Intent {
            val intent = Intent(context, RingtonePickerActivity::class.java)
            // The picker reads its configuration under the "settings" key and its fixed title
            // under "title".
            intent.putExtra("settings", settings)
            intent.putExtra("title", "Choose ringtone" as CharSequence)
            return intent
        }

        /** Index of [key], or of the closest smaller key when [key] is absent. */
        @JvmStatic
        fun findInsertionIndex(array: SparseArray<*>, key: Int): Int {
            // indexOfKey returns `-(insertionPoint) - 1` for a missing key, and `inv()` turns that
            // back into the insertion point. For example, keys [10, 20, 30] and key 25 give -3,
            // then 2, then index 1 (key 20). Key 5 gives -1, meaning no smaller key exists.
            val index = array.indexOfKey(key)
            return if (index < 0) {
                index.inv() - 1
            } else {
                index
            }
        }

        /**
         * Collects handlers through [loopRecursively], then runs every one of them;
         * the first failure is rethrown with the later ones suppressed.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        suspend fun runSuspendHandlers(
            owner: AppUtils,
            args: List<*>,
            loopRecursively: w0.d0_2
        ) {
            // The list is filled through `w0.f_2` and `loopRecursively.a` before any handler runs.
            val list = ArrayList<suspend () -> Unit>()
            loopRecursively.a(w0.f_2(args, list, null))
            var lastError: Throwable? = null
            // Handlers run one after another in list order, and a failure does not stop the later
            // ones.
            for (handler in list) {
                try {
                    handler()
                } catch (t: Throwable) {
                    if (lastError == null) {
                        lastError = t
                    } else {
                        lastError.addSuppressed(t)
                    }
                }
            }
            if (lastError != null) {
                throw lastError
            }
        }

        @JvmStatic
        fun attachItemList(maxPages: i8.a_2): e_2 {
            // `maxPages` is inserted at the front of `config.a`, so it always receives index 0.
            val config = e_2()
            config.a.add(0, maxPages)
            // The back-reference to `config` is set only when `maxPages.g` is a `b_2`.
            if (maxPages.g is b_2) {
                (maxPages.g as b_2).a = config
            }
            maxPages.a = config
            var i = 0
            // Each element is cast to `h8.a_2` and given its position in `b`. The check catches
            // `i` wrapping negative past Int.MAX_VALUE.
            for (t in config.a) {
                val pagesFilled = i++
                if (pagesFilled < 0) {
                    throw ArithmeticException("Index overflow has happened.")
                }
                (t as h8.a_2).b = pagesFilled
            }
            // `config.a()` runs only after every element has its index.
            config.a()
            return config
        }
    }
}
