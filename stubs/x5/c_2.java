// Compile-only stand-in for an R8-merged static helper class (obfuscated name x5.c_2) of the bundled libraries.
package x5;

public final class c_2 {
    /** FastAdapter's select extension of an adapter. */
    public static m8.a_2 t(h8.e_2 fastAdapter) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
