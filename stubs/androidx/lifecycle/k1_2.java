// Stand-in for lifecycle 2.5's default CreationExtras producer (lifecycle 2.3.1 is served, which has none).
package androidx.lifecycle;

import kotlin.jvm.functions.Function0;

public final class k1_2 {
    public static Function0<Object> b;
}
