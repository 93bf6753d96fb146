// Compile-only stand-in for androidx.cardview's RoundRectDrawableWithShadow padding helpers (package-private there; R8-renamed).
package p;

public final class b_2 {
    public static float a(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }

    public static float b(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
