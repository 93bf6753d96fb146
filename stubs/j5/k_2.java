// Stand-in for material's package-private FloatingActionButtonImpl (s = view, o = rotation, p = updateFromViewRotation).
package j5;

import android.view.View;

public class k_2 {
    public View s;
    public float o;

    public void p() {
    }
}
