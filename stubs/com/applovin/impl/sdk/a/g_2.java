// Stand-in for an AppLovin SDK internal (obfuscated sdk.a.g_2).
package com.applovin.impl.sdk.a;

public class g_2 {
    public static void w(g_2 owner, boolean value) {
    }
}
