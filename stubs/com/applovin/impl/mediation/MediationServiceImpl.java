// Compile-only stand-in for AppLovin's MediationServiceImpl (SDK not served).
package com.applovin.impl.mediation;

import android.app.Activity;

public class MediationServiceImpl {
    public static void c(MediationServiceImpl service, com.applovin.impl.mediation.b.c_2 ad, g_2 listener, Activity activity, com.applovin.impl.mediation.ads.a_2.a_3 callback) {
    }
}
