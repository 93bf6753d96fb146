// Compile-only stand-in for kotlinx.coroutines' Channel as R8 named it.
package k9;

public interface d_2 {
}
