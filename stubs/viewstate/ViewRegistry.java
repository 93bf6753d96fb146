// Stand-in for androidx.core's ViewCompat static view map.
package viewstate;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static WeakHashMap views;
}
