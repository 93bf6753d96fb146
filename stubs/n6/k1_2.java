// Stand-in for the ad SDK preload call made after the AppLovin banner request (loads nothing).
package n6;

import android.content.Context;

public class k1_2 {
    public static void e(Context context, Object request, Object listener) {
    }
}
