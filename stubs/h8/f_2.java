// Compile-only stand-in for FastAdapter's IAdapter (library not served; R8-renamed).
package h8;

public interface f_2 {
}
