// Stand-in for a GMS ads SDK internal wrapper (obfuscated rx0).
package com.google.android.gms.internal.ads;

public class rx0 {
    public rx0(Object owner) {
    }
}
