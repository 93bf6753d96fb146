package app.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.g1_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import compat.AnimationHelper;
import compat.LayoutDirectionHelper;
import compat.ViewHelper;
import drag.DragCallback;

/**
 * Swipe-to-dismiss drag callback. An activePointerId of -1 means no pointer owns the view.
 */
public final class SwipeDismissDragCallback extends DragCallback {

    public final SwipeDismissBehavior behavior;
    public int activePointerId;
    public int originalLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        behavior = swipeDismissBehavior;
        activePointerId = -1;
    }

    @Override
    public final boolean tryCaptureView(int i, View view) {
        // A capture is allowed only when no pointer holds the view or the same pointer asks again.
        int i2 = activePointerId;
        return (i2 == -1 || i2 == i) && behavior.s(view);
    }

    @Override
    public int clampViewPositionHorizontal(View view, int i) {
        WeakHashMap weakHashMap = ViewHelper.viewMap;
        boolean z = LayoutDirectionHelper.getLayoutDirection(view) == 1;
        // The range spans one view width from originalLeft. For behavior.d 0 it goes right (left
        // under layout direction 1, which is RTL), for 1 to the other side, and for any other
        // value both ways. Example: originalLeft 0, width 300, d 0, LTR: 400 clamps to 300 and -50
        // to 0.
        int i2 = behavior.d;
        int width;
        if (i2 == 0) {
            if (z) {
                width = originalLeft - view.getWidth();
                int width2 = originalLeft;
                return Math.min(Math.max(width, i), width2);
            }
            width = originalLeft;
        } else if (i2 != 1) {
            width = originalLeft - view.getWidth();
            int width2 = view.getWidth() + originalLeft;
            return Math.min(Math.max(width, i), width2);
        } else if (z) {
            width = originalLeft;
        } else {
            width = originalLeft - view.getWidth();
        }
        int width2 = view.getWidth() + width;
        return Math.min(Math.max(width, i), width2);
    }

    @Override
    public int clampViewPositionVertical(View view, int i) {
        // Returning the current top keeps the drag horizontal only.
        return view.getTop();
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public void onViewCaptured(int i, View view) {
        activePointerId = i;
        originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // behavior.c is true only during requestDisallowInterceptTouchEvent and is reset right
            // after it.
            behavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.c = false;
        }
    }

    @Override
    public void onViewDragStateChanged(int i) {
        behavior.getClass();
    }

    @Override
    public void onViewPositionChanged(View view, int i, int i2) {
        // Alpha stays 1 up to width times behavior.f of travel, is 0 from width times behavior.g
        // on, and falls linearly between. Example: width 200, f 0.1, g 0.6, moved 70: 1 - 50/100 =
        // 0.5.
        float width = ((float) view.getWidth()) * behavior.f;
        float width2 = ((float) view.getWidth()) * behavior.g;
        float abs = (float) Math.abs(i - originalLeft);
        if (abs <= width) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    @Override
    public void onViewReleased(View view, float f, float f2) {
        boolean z;
        int i;
        activePointerId = -1;
        int width = view.getWidth();
        // With sideways velocity, behavior.d decides. 2 always dismisses, 0 needs a fling to the
        // right (left when RTL), 1 needs the opposite direction, and other values never dismiss.
        if (f != 0.0f) {
            WeakHashMap weakHashMap = ViewHelper.viewMap;
            boolean z2 = LayoutDirectionHelper.getLayoutDirection(view) == 1;
            int i2 = behavior.d;
            if (i2 == 2) {
                z = true;
            } else if (i2 == 0) {
                if (z2) {
                    z = f < 0.0f;
                } else {
                    z = f > 0.0f;
                }
            } else if (i2 != 1) {
                z = false;
            } else if (z2) {
                z = f > 0.0f;
            } else {
                z = f < 0.0f;
            }
        } else {
            // Without velocity, the view is dismissed once travel reaches width times behavior.e,
            // rounded. Example: width 300 and e 0.5 need 150.
            int left = view.getLeft() - originalLeft;
            z = Math.abs(left) >= Math.round(((float) view.getWidth()) * behavior.e);
        }
        if (z) {
            // A dismissed view goes left after a leftward fling or when it sits left of its start,
            // and right otherwise. A kept view settles back at originalLeft.
            if (f < 0.0f || view.getLeft() < originalLeft) {
                i = originalLeft - width;
            } else {
                i = originalLeft + width;
            }
            z = true;
        } else {
            i = originalLeft;
        }
        // The follow-up carrying the decision is posted only when behavior.a.o accepts the target.
        if (behavior.a.o(i, view.getTop())) {
            AnimationHelper.postOnView(view, new g1_2(behavior, view, z));
        }
    }
}
