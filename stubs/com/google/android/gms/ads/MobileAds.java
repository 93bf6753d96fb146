// Stand-in for Google Mobile Ads' MobileAds: initialisation completes at once, nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** initialize */
    public static void a(Context context, n3.OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new n3.InitializationStatus());
    }

    /** setRequestConfiguration */
    public static void b(j3.RequestConfiguration configuration) {
    }
}
