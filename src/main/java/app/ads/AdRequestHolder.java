package app.ads;

import com.google.android.gms.internal.ads.m5_2;

/**
 * Carries one request. The field is final, so the request is fixed at construction.
 */
public final class AdRequestHolder {
    public final m5_2 request;

    public AdRequestHolder(m5_2 request) {
        this.request = request;
    }
}
