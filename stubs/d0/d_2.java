// Compile-only stand-in for FastAdapter's RelativeInfo (library not served; R8-renamed).
package d0;

public class d_2 {
    public Object b;
    public Object c;
}
