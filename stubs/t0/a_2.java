// Compile-only stand-in for androidx.customview.poolingcontainer.PoolingContainerListenerHolder (obfuscated t0.a_2).
package t0;

import java.util.ArrayList;

public final class a_2 {
    public final ArrayList a = new ArrayList();
}
