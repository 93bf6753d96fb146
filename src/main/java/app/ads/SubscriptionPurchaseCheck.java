/*
 * Both query callbacks call onQueryAnswered, and the shared refs decide what it sees. Each answer
 * stores its response code in its own answered ref.
 */
package app.ads;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Waits for both purchase queries of UiCallback kind 4, then hands the in-app and subscription
 * purchases to callback, with true when no purchase at all was found. Kind 4 asks for
 * subscriptions first, so their purchases and answer come first.
 */
public final class SubscriptionPurchaseCheck {
    public final Ref.ObjectRef subsPurchases;
    public final Ref.ObjectRef inAppPurchases;
    public final kotlin.jvm.functions.Function3 callback;
    public final Ref.ObjectRef subsAnswered;
    public final Ref.ObjectRef inAppAnswered;
    public final Ref.ObjectRef all;

    public SubscriptionPurchaseCheck(Ref.ObjectRef subsPurchases, Ref.ObjectRef inAppPurchases, kotlin.jvm.functions.Function3 callback, Ref.ObjectRef subsAnswered, Ref.ObjectRef inAppAnswered, Ref.ObjectRef all) {
        this.subsPurchases = subsPurchases;
        this.inAppPurchases = inAppPurchases;
        this.callback = callback;
        this.subsAnswered = subsAnswered;
        this.inAppAnswered = inAppAnswered;
        this.all = all;
    }

    public final void onQueryAnswered() {
        // The first answer returns here. Once both refs are set the callback runs, and it runs
        // again on any later call.
        if (inAppAnswered.element == null || subsAnswered.element == null) {
            return;
        }
        // The third argument is true when both queries answer with empty lists, leaving all empty.
        // A single ID from either query makes it false.
        callback.invoke(inAppPurchases.element, subsPurchases.element, all.element == null || ((List) all.element).isEmpty());
    }
}
