// Stand-in for Google Mobile Ads' internal client singleton (the check that MobileAds is ready).
package p3;

public class g2_2 {
    private static final g2_2 instance = new g2_2();

    public static g2_2 e() {
        return instance;
    }

    public void d() {
    }
}
