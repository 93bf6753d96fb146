// Compile-only stand-in for FastAdapter's FastAdapter class (library not served; R8-renamed).
package h8;

import java.util.ArrayList;

public class e_2 {
    public final ArrayList<Object> a = new ArrayList<>();
    public int d;

    public void a() {
    }

    public d0.d_2 d(int position) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
