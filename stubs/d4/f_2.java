// Compile-only stand-in for Play services' ClientSettings (obfuscated d4.f_2), named by an unused abstract method.
package d4;

public interface f_2 {
}
