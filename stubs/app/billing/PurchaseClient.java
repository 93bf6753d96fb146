// Stand-in for Play Billing's BillingClient: not connected to Play, it finds no products and no purchases and buys nothing, unless a test's own call fills what it answers.
package app.billing;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseClient {
    /** BillingResponseCode.OK */
    public static final int OK = 0;
    /** BillingResponseCode.BILLING_UNAVAILABLE */
    public static final int BILLING_UNAVAILABLE = 3;

    /** Products and owned product ids by product type ("inapp", "subs"); only a test's own call fills them. */
    public static final Map<String, List<BillingProduct>> products = new HashMap<>();
    public static final Map<String, List<String>> purchases = new HashMap<>();

    public interface ProductsListener {
        void onProductsResponse(int responseCode, List<BillingProduct> products);
    }

    public interface PurchasesListener {
        void onPurchasesResponse(int responseCode, List<String> purchasedProductIds);
    }

    public PurchaseClient(Context context) {
    }

    public void queryProducts(String productType, ProductsListener listener) {
        List<BillingProduct> answer = products.get(productType);
        // An unknown product type answers BILLING_UNAVAILABLE with an empty list here, while Play
        // Billing asks Google Play for the products.
        listener.onProductsResponse(answer == null ? BILLING_UNAVAILABLE : OK, answer == null ? new ArrayList<>() : new ArrayList<>(answer));
    }

    public void queryPurchases(PurchaseQuery query, PurchasesListener listener) {
        List<String> answer = purchases.get(query.productType);
        listener.onPurchasesResponse(answer == null ? BILLING_UNAVAILABLE : OK, answer == null ? new ArrayList<>() : new ArrayList<>(answer));
    }

    public int launchBillingFlow(Activity activity, BillingProduct product) {
        // Always returns BILLING_UNAVAILABLE and shows nothing, unlike Play Billing, which opens
        // Google Play's purchase screen.
        return BILLING_UNAVAILABLE;
    }
}
