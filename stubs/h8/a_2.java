// Compile-only stand-in for FastAdapter's AbstractAdapter (library not served; R8-renamed).
package h8;

public abstract class a_2 implements f_2 {
    public e_2 a;
    public int b;
}
