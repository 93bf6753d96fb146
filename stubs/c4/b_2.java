// Compile-only stand-in for Play services' Api.ApiOptions (obfuscated c4.b_2), named by an unused abstract method.
package c4;

public interface b_2 {
}
