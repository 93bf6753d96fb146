// Stand-in for Play Billing's BillingClient: not connected to Play, it finds no products and no purchases and buys nothing.
package app.billing;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PurchaseClient {
    /** BillingResponseCode.BILLING_UNAVAILABLE */
    public static final int BILLING_UNAVAILABLE = 3;

    public interface ProductsListener {
        void onProductsResponse(int responseCode, List<BillingProduct> products);
    }

    public interface PurchasesListener {
        void onPurchasesResponse(int responseCode, List<String> purchasedProductIds);
    }

    public PurchaseClient(Context context) {
    }

    public void queryProducts(String productType, ProductsListener listener) {
        listener.onProductsResponse(BILLING_UNAVAILABLE, new ArrayList<>());
    }

    public void queryPurchases(PurchaseQuery query, PurchasesListener listener) {
        listener.onPurchasesResponse(BILLING_UNAVAILABLE, new ArrayList<>());
    }

    public int launchBillingFlow(Activity activity, BillingProduct product) {
        return BILLING_UNAVAILABLE;
    }
}
