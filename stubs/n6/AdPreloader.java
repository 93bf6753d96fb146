// Stand-in for the Google Mobile Ads preload call made after the banner request (loads nothing).
package n6;

import android.content.Context;

public class AdPreloader {
    public static void load(Context context, com.google.android.gms.ads.AdRequest request, String region) {
    }
}
