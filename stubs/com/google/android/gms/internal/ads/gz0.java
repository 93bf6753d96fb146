// Stand-in for the GMS ads SDK's internal AbstractFuture (obfuscated gz0).
package com.google.android.gms.internal.ads;

public class gz0 {
}
