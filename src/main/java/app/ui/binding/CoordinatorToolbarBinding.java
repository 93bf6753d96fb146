/*
 * View binding pairing a coordinator-layout root with a material toolbar; getRoot hands back the
 * coordinator layout, while the toolbar is reached through its own field. Both references are set
 * once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class CoordinatorToolbarBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final MaterialToolbar toolbar;

    public CoordinatorToolbarBinding(CoordinatorLayout coordinatorLayout, MaterialToolbar materialToolbar) {
        this.rootLayout = coordinatorLayout;
        this.toolbar = materialToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
