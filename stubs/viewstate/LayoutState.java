// Stand-in for androidx.core's ViewCompat.isLaidOut under another name.
package viewstate;

import android.view.View;

public final class LayoutState {
    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
