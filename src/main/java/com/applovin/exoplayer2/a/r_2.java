/*
 * Holds a target, a state and a kind for two callbacks. f applies the stored state to a
 * SideSheetBehavior and defers it past a pending layout of the behavior's view when needed. invoke
 * passes the state and an event listener to one of five a_2 methods, chosen by kind.
 */
package com.applovin.exoplayer2.a;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import deferred.StateTask;

import text.StringSupport;

import viewaction.ViewAction;

import viewstate.LayoutState;
import viewstate.ViewRegistry;

public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2, ViewAction {

    public final int a;
    public final Object b;
    public final int c;

    public r_2(Object target, int state, int kind) {
        this.a = kind;
        this.b = target;
        this.c = state;
    }

    @Override
    public final boolean f(View child) {
        SideSheetBehavior behavior = (SideSheetBehavior) this.b;
        behavior.getClass();
        int state = this.c;
        // States 1 and 2 are refused; for example, 2 gives "STATE_SETTLING should not be set
        // externally."
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(StringSupport.concat(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING",
                    " should not be set externally."));
        }
        Reference viewRef = behavior.o;
        // With no view reference, or a cleared one, the state goes straight to behavior.s.
        if (viewRef == null || viewRef.get() == null) {
            behavior.s(state);
        } else {
            View view = (View) behavior.o.get();
            StateTask runnable = new StateTask(behavior, state, 5);
            ViewParent parent = view.getParent();
            // Wait for a pending layout pass before applying the state
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap registry = ViewRegistry.views;
                // A view still waiting for its first layout takes the immediate path below instead
                // of being posted.
                if (LayoutState.isLaidOut(view)) {
                    view.post(runnable);
                    return true;
                }
            }
            runnable.run();
        }
        return true;
    }

    @Override
    public final void invoke(Object event) {
        int kind = this.a;
        int state = this.c;
        b_2.a_2 eventTime = (b_2.a_2) this.b;
        b_2 listener = (b_2) event;
        // Kinds 0 to 3 pick n, T, x and a0, and any other value falls through to Y.
        switch (kind) {
            case 0:
                a_2.n(eventTime, state, listener);
                break;
            case 1:
                a_2.T(eventTime, state, listener);
                break;
            case 2:
                a_2.x(eventTime, state, listener);
                break;
            case 3:
                a_2.a0(eventTime, state, listener);
                break;
            default:
                a_2.Y(eventTime, state, listener);
                break;
        }
    }
}
