// Stand-in for Play Billing's ProductDetails: one product of the purchase sheet.
package app.billing;

public class BillingProduct {
    public final String productId;
    public final String title;
    public final String price;

    public BillingProduct(String productId, String title, String price) {
        this.productId = productId;
        this.title = title;
        this.price = price;
    }
}
