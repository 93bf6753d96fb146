// Stand-in for androidx.viewpager's ViewPager.ItemInfo (b = position).
package d2;

public class c_2 {
    public int b;
}
