// Stand-in for Google Mobile Ads' AdRequest.
package com.google.android.gms.ads;

import app.receiver.AdRequestBuilder;

public class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
