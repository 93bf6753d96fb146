/*
 * Abstract ConstraintLayout base that declares NestedScrollingParent3, leaving those nested-scroll
 * callbacks to subclasses; its constructor only forwards context and attributes.
 */
package app.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.NestedScrollingParent3;

public abstract class BaseConstraintLayout extends ConstraintLayout implements NestedScrollingParent3 {
    public static final int DEFAULT_STATE = 0;

    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
