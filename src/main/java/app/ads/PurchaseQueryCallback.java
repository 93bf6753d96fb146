/*
 * Each query gets its own callback, but all is shared between them. The two answers add their
 * product IDs to one list, which the check tests for emptiness.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

import app.billing.PurchaseClient;
import kotlin.jvm.internal.Ref;

/**
 * Answer to one purchase query (kind 0 subscriptions, 1 in-app): keeps the answer and its
 * purchases, adds them to all, and lets the check see whether both queries have answered.
 */
public final class PurchaseQueryCallback implements PurchaseClient.PurchasesListener {
    public final Ref.ObjectRef answered;
    public final Ref.ObjectRef all;
    public final Ref.ObjectRef purchases;
    public final SubscriptionPurchaseCheck check;
    public final int kind;

    public PurchaseQueryCallback(Ref.ObjectRef answered, Ref.ObjectRef all, Ref.ObjectRef purchases, SubscriptionPurchaseCheck check, int kind) {
        this.answered = answered;
        this.all = all;
        this.purchases = purchases;
        this.check = check;
        this.kind = kind;
    }

    @Override
    public void onPurchasesResponse(int responseCode, List<String> purchasedProductIds) {
        purchases.element = purchasedProductIds;
        // The first answer to arrive creates the shared list, and the second adds to it.
        if (all.element == null) {
            all.element = new ArrayList<String>();
        }
        ((List<String>) all.element).addAll(purchasedProductIds);
        // onQueryAnswered tests its answered refs only for null, so any response code, failing
        // ones included, counts as an answer.
        answered.element = responseCode;
        check.onQueryAnswered();
    }
}
