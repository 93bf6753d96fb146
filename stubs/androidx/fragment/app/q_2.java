// Stand-in for androidx Fragment under its obfuscated name, with the package-private members kept library code reads.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.ViewGroup;

public class q_2 extends Fragment {
    public AnimationInfo Z;
    public ViewGroup V;
    public Object J;
    public Object i0;
    public Bundle p;

    public void b0(int enter, int exit, int popEnter, int popExit) {
    }

    public static final class AnimationInfo {
        public int d, e, f, g, h;
    }
}
