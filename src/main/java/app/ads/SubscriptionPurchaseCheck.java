package app.ads;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Waits for both purchase queries, then hands the in-app and subscription purchases to callback,
 * with true when no purchase at all was found.
 */
public final class SubscriptionPurchaseCheck {
    public final Ref.ObjectRef inAppPurchases;
    public final Ref.ObjectRef subsPurchases;
    public final kotlin.jvm.functions.Function3 callback;
    public final Ref.ObjectRef inAppAnswered;
    public final Ref.ObjectRef subsAnswered;
    public final Ref.ObjectRef all;

    public SubscriptionPurchaseCheck(Ref.ObjectRef inAppPurchases, Ref.ObjectRef subsPurchases, kotlin.jvm.functions.Function3 callback, Ref.ObjectRef inAppAnswered, Ref.ObjectRef subsAnswered, Ref.ObjectRef all) {
        this.inAppPurchases = inAppPurchases;
        this.subsPurchases = subsPurchases;
        this.callback = callback;
        this.inAppAnswered = inAppAnswered;
        this.subsAnswered = subsAnswered;
        this.all = all;
    }

    public final void onQueryAnswered() {
        if (inAppAnswered.element == null || subsAnswered.element == null) {
            return;
        }
        callback.invoke(inAppPurchases.element, subsPurchases.element, all.element == null || ((List) all.element).isEmpty());
    }
}
