/*
 * Kotlin two-argument lambda whose action code selects both one of three unrelated behaviors and
 * the expected type of target. Code 1 switches between the pro and free layouts of a
 * PurchaseManager. Code 2 is a fold step over coroutine context elements: it counts matches
 * against a SafeCollector's collect context and rejects emission from a foreign Job. Any other
 * code adds or removes a ringtone item's URI in a SystemRingtoneFragment collection. Code 2
 * returns an Integer and the rest return Unit.
 */
package app.ui;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.PurchaseManager;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

import xyz.aprildown.ultimateringtonepicker.ui.SystemRingtoneFragment;

import app.battery.util.BatteryUtils;

import z9.q_2;

@SuppressWarnings("unchecked")
public final class SelectionFunction<R> extends Lambda<R> implements Function2<Object, Object, R> {
    public final int action;
    public final Object target;

    public SelectionFunction(Object target, int action) {
        // The arity passed to Lambda is 2, matching Function2.
        super(2);
        this.action = action;
        this.target = target;
    }

    @Override
    public final R invoke(Object arg1, Object arg2) {
        // Unit is the result for every case except 2.
        Unit suspended = Unit.INSTANCE;
        Job found = null;
        int kind = this.action;
        Object target = this.target;
        switch (kind) {
            case 1: {
                boolean booleanValue = (Boolean) arg1;
                ((Boolean) arg2).booleanValue();
                // true shows the pro layout and sets the free layout to visibility 4; false does
                // the reverse.
                if (booleanValue) {
                    PurchaseManager purchaseManager = (PurchaseManager) target;
                    View proLayout = (LinearLayout) purchaseManager.llPro;
                    if (proLayout == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("llPro");
                        throw null;
                    }

                    BatteryUtils.showView(proLayout);

                    View freeLayout = (LinearLayout) purchaseManager.llFree;
                    if (freeLayout == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("llFree");
                        throw null;
                    }

                    freeLayout.setVisibility(4);
                } else {
                    PurchaseManager purchaseManager = (PurchaseManager) target;
                    View proLayout = (LinearLayout) purchaseManager.llPro;
                    if (proLayout == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("llPro");
                        throw null;
                    }
                    proLayout.setVisibility(4);
                    
                    View freeLayout = (LinearLayout) purchaseManager.llFree;
                    if (freeLayout == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("llFree");
                        throw null;
                    }
                    BatteryUtils.showView(freeLayout);
                }
                return (R) suspended;
            }
            case 2: {
                int intValue = ((Number) arg1).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) arg2;
                CoroutineContext.Key<?> key = element.getKey();
                // expected is the element under the same key in the collector's context, or null
                // if that context has none.
                CoroutineContext.Element expected = ((SafeCollector<?>) target).collectContext.get(key);
                
                // For the Job key, the emitting job's parent chain is walked past ScopeCoroutine
                // links until it reaches the expected job or a job that is not a ScopeCoroutine;
                // stopping anywhere else means the emission came from another coroutine.
                if (key == Job.Key) {
                    Job expectedParent = (Job) expected;
                    Job current = (Job) element;
                    while (current != null) {
                        if (current == expectedParent || !(current instanceof ScopeCoroutine)) {
                            found = current;
                            break;
                        }
                        current = current.getParent();
                    }
                    // found stays null if the chain runs out, and that passes only when
                    // expectedParent is also null.
                    if (found != expectedParent) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\t" +
                                "Emission from another coroutine is detected.\n\t\t" +
                                "Child of " + found + ", expected child of " + expectedParent +
                                ".\n\t\t" + "FlowCollector is not thread-safe and concurrent emissions " +
                                "are prohibited.\n\t\t" + "To mitigate this restriction please use " +
                                "'channelFlow' builder instead of 'flow'").toString());
                    }
                    // For example, a count of 2 with a matching parent gives 3, and with no Job in
                    // the collect context the count stays 2.
                    return (R) (Integer) (expectedParent != null ? intValue + 1 : intValue);
                }
                // Other keys add one for an identical element and give Integer.MIN_VALUE on a
                // mismatch; for example, 2 becomes 3 or MIN_VALUE.
                return (R) (Integer) (element != expected ? Integer.MIN_VALUE : intValue + 1);
            }
            // The default covers action 0 and every value other than 1 and 2.
            default: {
                q_2 item = (q_2) arg1;
                boolean booleanValue = (Boolean) arg2;
                BatteryUtils.checkNotNullParameter(item, "item");
                Uri uri = item.d.uri;
                // true adds the item's uri to the collection reached through g0().f, and false
                // removes it from that collection.
                if (booleanValue) {
                    SystemRingtoneFragment fragment = (SystemRingtoneFragment) target;
                    int requestCode = SystemRingtoneFragment.p0;
                    fragment.g0().f.add(uri);
                } else {
                    SystemRingtoneFragment fragment = (SystemRingtoneFragment) target;
                    int requestCode = SystemRingtoneFragment.p0;
                    fragment.g0().f.remove(uri);
                }
                return (R) suspended;
            }
        }
    }
}
