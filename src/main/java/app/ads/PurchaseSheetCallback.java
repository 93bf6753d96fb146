/*
 * It has no methods and only carries request; whoever receives it reads that field.
 */
package app.ads;

import com.google.android.gms.internal.ads.PurchaseManager;

/**
 * Set as the purchase sheet's callback; holds the PurchaseManager that owns the sheet.
 */
public final class PurchaseSheetCallback {
    public final PurchaseManager request;

    public PurchaseSheetCallback(PurchaseManager request) {
        this.request = request;
    }
}
