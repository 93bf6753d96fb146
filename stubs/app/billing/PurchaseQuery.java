// Stand-in for Play Billing's QueryPurchasesParams.
package app.billing;

public class PurchaseQuery {
    /** "inapp" or "subs" */
    public String productType;
}
