// Stand-in for androidx.core ViewCompat's static view map under its obfuscated name.
package n0;

import java.util.WeakHashMap;

public final class v0_2 {
    public static WeakHashMap a;
}
