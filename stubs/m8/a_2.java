// Compile-only stand-in for FastAdapter's SelectExtension (library not served; R8-renamed).
package m8;

public class a_2 {
    public h8.e_2 f;

    public void c(h8.f_2 adapter, h8.i_2 item, int position, boolean fireEvent, boolean considerSelectableFlag) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
