// Stand-in for androidx.viewpager's ViewPager.LayoutParams (a = isDecor, e = position, package-private in the real class).
package d2;

import android.view.ViewGroup;

public class d_2 extends ViewGroup.LayoutParams {
    public boolean a;
    public int e;

    public d_2() {
        super(-1, -1);
    }
}
