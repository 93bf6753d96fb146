/*
 * Pre-draw callback that does nothing for type 0; for any other type it treats the target as a
 * k_2, compares the rotation of its s field with the stored o, and on a change stores the new
 * value and calls p. Both branches return true, so the draw always proceeds.
 */
package app.coordinator;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import j5.k_2;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int type;
    public final Object target;

    public PreDrawListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                return true;
            default:
                k_2 rotationOwner = (k_2) target;
                float rotation = rotationOwner.s.getRotation();
                // Comparing first means p runs only on frames where the rotation changed, such as
                // 0 to 90.
                if (rotationOwner.o != rotation) {
                    rotationOwner.o = rotation;
                    rotationOwner.p();
                }
                return true;
        }
    }
}
