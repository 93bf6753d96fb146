// Compile-only stand-in for Play services' ConnectionCallbacks (obfuscated c4.f_2), named by an unused abstract method.
package c4;

public interface f_2 {
}
