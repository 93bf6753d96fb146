// Stand-in for a GMS ads SDK internal named type (obfuscated re1).
package com.google.android.gms.internal.ads;

public class re1 {
    public re1(String name, int kind) {
    }
}
