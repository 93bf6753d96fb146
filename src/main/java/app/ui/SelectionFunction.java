package app.ui;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.m5_2;

import i9.c1_2;
import i9.j_2;
import i9.u0_2;
import i9.v_2;

import n9.t_2;

import xyz.aprildown.ultimateringtonepicker.ui.SystemRingtoneFragment;

import app.battery.util.BatteryUtils;

import app.functions.p_2;

import z9.q_2;

public final class SelectionFunction extends z8.i_2 implements p_2 {
    public final int action;
    public final Object target;

    public SelectionFunction(Object target, int action) {
        super(2);
        this.action = action;
        this.target = target;
    }

    /**
     * Action 1 toggles the pro and free layouts, action 2 counts flow elements, and any other
     * value adds or removes a ringtone URI.
     */
    @Override
    public final Object g(Object arg1, Object arg2) {
        q8.i_2 suspended = q8.i_2.a;
        u0_2 found = null;
        int kind = this.action;
        Object target = this.target;
        switch (kind) {
            case 1: {
                boolean booleanValue = (Boolean) arg1;
                ((Boolean) arg2).booleanValue();
                if (booleanValue) {
                    m5_2 purchaseManager = (m5_2) target;
                    View proLayout = (LinearLayout) purchaseManager.llPro;
                    if (proLayout == null) {
                        BatteryUtils.throwUninitialized("llPro");
                        throw null;
                    }

                    BatteryUtils.showView(proLayout);

                    View freeLayout = (LinearLayout) purchaseManager.llFree;
                    if (freeLayout == null) {
                        BatteryUtils.throwUninitialized("llFree");
                        throw null;
                    }

                    // setVisibility(4) is View.INVISIBLE, so the hidden layout keeps its space.
                    // The other branch mirrors this.
                    freeLayout.setVisibility(4);
                } else {
                    m5_2 purchaseManager = (m5_2) target;
                    View proLayout = (LinearLayout) purchaseManager.llPro;
                    if (proLayout == null) {
                        BatteryUtils.throwUninitialized("llPro");
                        throw null;
                    }
                    proLayout.setVisibility(4);
                    
                    View freeLayout = (LinearLayout) purchaseManager.llFree;
                    if (freeLayout == null) {
                        BatteryUtils.throwUninitialized("llFree");
                        throw null;
                    }
                    BatteryUtils.showView(freeLayout);
                }
                return suspended;
            }
            case 2: {
                int intValue = ((Number) arg1).intValue();
                s8.h_2 element = (s8.h_2) arg2;
                s8.i_2 key = element.getKey();
                // The element is compared with the context's entry for the same key. Any
                // difference ends the count.
                s8.h_2 expected = ((m9.g_2) target).n.d(key);
                
                if (key == v_2.b) {
                    u0_2 expectedParent = (u0_2) expected;
                    u0_2 current = (u0_2) element;
                    // Walks up the parent chain until it reaches the expected parent or a node
                    // that is not a t_2. Reaching neither means the emission came from another
                    // coroutine.
                    while (current != null) {
                        if (current == expectedParent || !(current instanceof t_2)) {
                            found = current;
                            break;
                        }
                        j_2 job = (j_2) c1_2.b.get((c1_2) current);
                        current = job != null ? job.getParent() : null;
                    }
                    if (found != expectedParent) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\t" +
                                "Emission from another coroutine is detected.\n\t\t" +
                                "Child of " + found + ", expected child of " + expectedParent +
                                ".\n\t\t" + "FlowCollector is not thread-safe and concurrent emissions " +
                                "are prohibited.\n\t\t" + "To mitigate this restriction please use " +
                                "'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A matching chain adds one only when an expected parent exists.
                    return expectedParent != null ? intValue + 1 : intValue;
                }
                // Integer.MIN_VALUE marks a mismatch. Otherwise the count grows by one per
                // matching element.
                return element != expected ? Integer.MIN_VALUE : intValue + 1;
            }
            default: {
                q_2 item = (q_2) arg1;
                boolean booleanValue = (Boolean) arg2;
                BatteryUtils.checkParameterNotNull(item, "item");
                Uri uri = item.d.a;
                // A checked item adds its URI and an unchecked one removes it from the same
                // collection.
                if (booleanValue) {
                    SystemRingtoneFragment fragment = (SystemRingtoneFragment) target;
                    int requestCode = SystemRingtoneFragment.p0;
                    fragment.g0().f.add(uri);
                } else {
                    SystemRingtoneFragment fragment = (SystemRingtoneFragment) target;
                    int requestCode = SystemRingtoneFragment.p0;
                    fragment.g0().f.remove(uri);
                }
                return suspended;
            }
        }
    }
}
