// Compile-only stand-in for FastAdapter's ItemAdapter (library not served; R8-renamed).
package i8;

public class a_2 extends h8.a_2 {
    public Object g;

    public void set(java.util.List<?> items) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
