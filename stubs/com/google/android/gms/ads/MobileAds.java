// Stand-in for Google Mobile Ads' MobileAds: initialisation completes at once, nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** initialize */
    public static void a(Context context, com.google.android.gms.ads.initialization.OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new com.google.android.gms.ads.initialization.InitializationStatus());
    }

    /** setRequestConfiguration */
    public static void b(RequestConfiguration configuration) {
    }
}
