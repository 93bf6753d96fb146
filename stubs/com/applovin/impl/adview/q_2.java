// Stand-in for an AppLovin SDK ad-view internal (obfuscated q_2).
package com.applovin.impl.adview;

import android.content.Context;

public class q_2 {
    public static void c(q_2 view, Context context, long time) {
    }
}
