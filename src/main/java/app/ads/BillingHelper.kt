package app.ads

import android.app.Activity
import android.app.Application
import ads.IapListEvent
import app.billing.BillingProduct
import app.billing.PurchaseClient
import app.billing.PurchaseQuery
import app.common.ui.AppHelpers
import org.greenrobot.eventbus.EventBus

/**
 * The app's side of Play Billing: one client, the products the purchase sheet lists, the row the
 * user picked, and the purchase state (in-app purchase, subscription) handed to init's callback
 * and to listener. A purchase counts when billing reports one or the stored licence flag says so;
 * nothing here writes IS_PRO or IS_SUBSCRIBED_SP.
 */
object BillingHelper {
    @JvmField val pendingCallbacks = ArrayList<BillingProduct>()
    @JvmField var billingClient: PurchaseClient? = null
    var selectedPosition = 0
    var listener: ((Boolean, Boolean) -> Any?)? = null

    @JvmStatic
    fun init(application: Application, callback: (Boolean, Boolean) -> Any?) {
        val client = billingClient ?: PurchaseClient(application).also { billingClient = it }
        val products = ArrayList<BillingProduct>()
        client.queryProducts("inapp") { _, inApp ->
            products.addAll(inApp)
            client.queryProducts("subs") { _, subs ->
                products.addAll(subs)
                pendingCallbacks.clear()
                pendingCallbacks.addAll(products)
                EventBus.getDefault().post(IapListEvent())
            }
        }
        val prefs = AppHelpers.getPrefs(application)
        client.queryPurchases(PurchaseQuery().apply { productType = "inapp" }) { _, inApp ->
            client.queryPurchases(PurchaseQuery().apply { productType = "subs" }) { _, subs ->
                val pro = inApp.isNotEmpty() || prefs.getBoolean("IS_PRO", false)
                val subscribed = subs.isNotEmpty() || prefs.getBoolean("IS_SUBSCRIBED_SP", false)
                callback(pro, subscribed)
                listener?.invoke(pro, subscribed)
                EventBus.getDefault().post(ConsentFlags(pro || subscribed, false))
            }
        }
    }

    /** Starts buying product; throws when billing cannot start the purchase. */
    @JvmStatic
    fun launchPurchaseFlow(activity: Activity, product: BillingProduct) {
        val client = checkNotNull(billingClient) { "Billing is not set up" }
        val code = client.launchBillingFlow(activity, product)
        check(code == 0) { "Billing answered $code" }
    }
}
