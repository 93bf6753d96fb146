// Stand-in for CoordinatorLayout.Behavior as the kept CoordinatorLayoutParams uses it (c = onAttachedToLayoutParams).
package app.coordinator;

import android.content.Context;
import android.util.AttributeSet;

public abstract class b_2 {
    public b_2(Context context, AttributeSet attrs) {
    }

    public void c(CoordinatorLayoutParams params) {
    }
}
