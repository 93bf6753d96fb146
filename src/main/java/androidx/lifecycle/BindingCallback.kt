/*
 * One function type serves two kinds of UI callback. The code decides how target, extra and the
 * argument are cast, and every code except 2 takes the purchase branch.
 */
package androidx.lifecycle

import android.graphics.PorterDuff
import androidx.recyclerview.widget.RecyclerView
import app.ads.BillingHelper
import com.google.android.gms.internal.ads.PurchaseManager
import com.google.android.material.tabs.TabLayout
import com.qualedex.battery.charge.alarm.MainActivity
import com.qualedex.battery.charge.alarm.R

/**
 * Code 2 (target the main screen's binding, extra the activity): a selected tab's icon takes the
 * accent colour. Code 3 (target the purchase views, extra the purchase list): the chosen product
 * becomes the one "continue" buys, and the rows are redrawn so only it looks selected.
 */
class BindingCallback(private val target: Any, private val code: Int, private val extra: Any) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (code) {
            2 -> {
                val activity = extra as MainActivity
                (arg as TabLayout.Tab).icon?.mutate()
                    ?.setColorFilter(activity.resources.getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN)
            }
            else -> {
                val purchase = target as PurchaseManager
                // indexOf yields -1 when arg is not one of the adapter's options.
                BillingHelper.selectedPosition = purchase.adapter.options.indexOf(arg)
                (extra as RecyclerView).adapter?.notifyDataSetChanged()
            }
        }
    }
}
