/*
 * A two-argument Kotlin function object. invoke always returns Unit, and its only effect is the
 * event it may post.
 */
package app.ads;

import ads.AskConsentEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * BillingHelper.init callback after consent was given: a user who was not premium and still has
 * neither purchase nor subscription is asked again for consent or the upgrade.
 */
public final class AdsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final boolean wasPremium;
    public final int kind;

    public AdsCallback(boolean wasPremium, int kind) {
        super(2);
        this.wasPremium = wasPremium;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object pro, Object subscribed) {
        // The casts unbox the two flags. If wasPremium is true, or either flag is true, nothing is
        // posted; for example, inputs false, false, true post nothing.
        if (!wasPremium && !((Boolean) pro) && !((Boolean) subscribed)) {
            EventBus.getDefault().post(new AskConsentEvent(null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
