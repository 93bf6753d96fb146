/*
 * init reuses or builds the billing client and asks it for in-app products. Inside that answer it
 * asks for subscriptions, and only after both have answered does it publish the combined list and
 * post IapListEvent. Meanwhile it runs the purchase check, whose result is stored through
 * AppHelpers and then passed to the callback, the listener and a PurchaseStateEvent.
 * launchPurchaseFlow needs init to have set billingClient first.
 */
package app.ads

import android.app.Activity
import android.app.Application
import ads.IapListEvent
import app.billing.BillingProduct
import app.billing.PurchaseClient
import app.common.ui.AppHelpers
import app.coroutines.internal.UiCallback
import org.greenrobot.eventbus.EventBus

/**
 * The app's side of Play Billing: one client, the products the purchase sheet lists, the row the
 * user picked, and the purchase state (in-app purchase, subscription) that billing reports,
 * recorded as IS_PRO and IS_SUBSCRIBED_SP and handed to init's callback and to listener.
 */
object BillingHelper {
    /**
     * The list is replaced as a whole once both product queries answer, with in-app products
     * first. It keeps its old contents until then.
     */
    @JvmField val pendingCallbacks = ArrayList<BillingProduct>()
    @JvmField var billingClient: PurchaseClient? = null
    /**
     * An index into the purchase sheet's options, written by BindingCallback. It is -1 when the
     * chosen row was not found.
     */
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
        // The purchase check of UiCallback kind 4 queries both product types; what it finds is recorded.
        UiCallback({ inApp: List<String>?, subs: List<String>?, _: Boolean ->
            val pro = !inApp.isNullOrEmpty()
            // A null or empty list counts as no purchase. For example, inApp ["x"] with subs null
            // gives pro true, subscribed false and PurchaseStateEvent(true, false).
            val subscribed = !subs.isNullOrEmpty()
            AppHelpers.setPro(application, pro)
            AppHelpers.setSubscribed(application, subscribed)
            callback(pro, subscribed)
            listener?.invoke(pro, subscribed)
            EventBus.getDefault().post(PurchaseStateEvent(pro || subscribed, false))
        }, 4).invoke(true)
    }

    /** Starts buying product; throws when billing cannot start the purchase. */
    @JvmStatic
    fun launchPurchaseFlow(activity: Activity, product: BillingProduct) {
        val client = checkNotNull(billingClient) { "Billing is not set up" }
        val code = client.launchBillingFlow(activity, product)
        check(code == 0) { "Billing answered $code" }
    }
}
