// Compile-only stand-in for an R8-renamed androidx.lifecycle helper taking a ViewModelStoreOwner (no caller reaches it).
package androidx.lifecycle;

public final class b1_2 {
    public static Object c(ViewModelStoreOwner owner) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
