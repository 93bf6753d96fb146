// Stand-in for the GMS ads SDK's internal AbstractFuture listener node (obfuscated xy0).
package com.google.android.gms.internal.ads;

public class xy0 {
}
