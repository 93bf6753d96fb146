// Stand-in for a GMS ads SDK internal source type (obfuscated ux0).
package com.google.android.gms.internal.ads;

public class ux0 {
}
