// Stand-in for a GMS ads SDK internal wrapper (obfuscated px0).
package com.google.android.gms.internal.ads;

public class px0 {
    public px0(ux0 source) {
    }
}
