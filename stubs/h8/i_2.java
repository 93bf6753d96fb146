// Compile-only stand-in for FastAdapter's IItem (library not served; R8-renamed).
package h8;

public interface i_2 {
    long b();
}
