package app.ads;

import com.google.android.gms.internal.ads.PurchaseManager;

/**
 * Carries one request. The field is final, so the request is fixed at construction.
 */
public final class AdRequestHolder {
    public final PurchaseManager request;

    public AdRequestHolder(PurchaseManager request) {
        this.request = request;
    }
}
