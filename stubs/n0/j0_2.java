// Stand-in for androidx.core's ViewCompat under its obfuscated name (m = getZ).
package n0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class j0_2 {
    public static float m(View view) {
        return ViewCompat.getZ(view);
    }
}
