// Compile-only stand-in for Play services' Api.Client (obfuscated d4.g_2), named by an unused abstract method.
package d4;

public interface g_2 {
}
