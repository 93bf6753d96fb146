/*
 * View binding whose root container is either a coordinator layout or a linear layout, chosen by
 * the type passed in. getRoot casts the stored container to CoordinatorLayout for type 0 and to
 * LinearLayout for any other type, so a type that does not match the actual container throws
 * ClassCastException. The answer and question views are stored as given.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchableRootBinding implements ViewBinding {
    public final int type;
    public final ViewGroup container;
    public final View answerView;
    public final View questionView;

    public SwitchableRootBinding(ViewGroup viewGroup, View view, View questionView, int type) {
        this.type = type;
        this.container = viewGroup;
        this.answerView = view;
        this.questionView = questionView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int rootType;
        rootType = this.type;
        ViewGroup viewGroup = this.container;
        switch (rootType) {
            case 0:
                return (CoordinatorLayout) viewGroup;
            default:
                return (LinearLayout) viewGroup;
        }
    }
}
