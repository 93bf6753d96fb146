/*
 * View binding holding a constraint-layout root and its single button; getRoot returns the
 * constraint layout, and both references are fixed at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final Button button;
    public final ConstraintLayout rootLayout;

    public ButtonLayoutBinding(ConstraintLayout constraintLayout, Button button) {
        this.rootLayout = constraintLayout;
        this.button = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
