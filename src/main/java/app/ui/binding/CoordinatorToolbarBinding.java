package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for a coordinator root with a toolbar; a() returns the coordinator layout as the
 * root view.
 */
public final class CoordinatorToolbarBinding implements c2.a_2 {
    public final CoordinatorLayout rootLayout;
    public final MaterialToolbar toolbar;

    public CoordinatorToolbarBinding(CoordinatorLayout coordinatorLayout, MaterialToolbar materialToolbar) {
        this.rootLayout = coordinatorLayout;
        this.toolbar = materialToolbar;
    }

    @Override // c2.a_2
    public final View a() {
        return this.rootLayout;
    }
}
