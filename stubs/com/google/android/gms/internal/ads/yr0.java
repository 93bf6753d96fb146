// Compile-only stand-in for an R8-merged helper class in the Mobile Ads SDK (obfuscated name yr0).
package com.google.android.gms.internal.ads;

public final class yr0 {
    public static void v(Object value) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }

    public static String j(String first, String second) {
        return first + second;
    }
}
