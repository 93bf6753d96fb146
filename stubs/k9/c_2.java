// Compile-only stand-in for kotlinx.coroutines BufferedChannel's marker constants (R8-renamed).
package k9;

import kotlinx.coroutines.internal.Symbol;

public final class c_2 {
    public static long b;
    public static Symbol k;
    public static Symbol l;
    public static Symbol m;
    public static Symbol n;
    public static Symbol o;
    public static Symbol p;
    public static Symbol q;
    public static Symbol r;
}
