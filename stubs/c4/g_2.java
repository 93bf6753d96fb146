// Compile-only stand-in for Play services' OnConnectionFailedListener (obfuscated c4.g_2), named by an unused abstract method.
package c4;

public interface g_2 {
}
