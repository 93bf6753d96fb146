// Stand-in for the GMS ads SDK's internal AbstractFuture waiter node (obfuscated fz0).
package com.google.android.gms.internal.ads;

public class fz0 {
}
