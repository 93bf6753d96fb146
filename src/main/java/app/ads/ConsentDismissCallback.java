/*
 * Two-argument callback handed to BillingHelper.init when the user refuses ads. It posts an
 * AskConsentEvent naming the current Activity unless either Boolean argument is true.
 */
package app.ads;

import android.app.Activity;

import ads.AskConsentEvent;

import org.greenrobot.eventbus.EventBus;

public final class ConsentDismissCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * ConsentStatusCallback creates kinds 0 and 1. handleDismiss and invoke treat every kind the
     * same.
     */
    public final int kind;
    public final BannerAdManager owner;


    public ConsentDismissCallback(BannerAdManager bannerAdManager, int i) {
        super(2);
        this.kind = i;
        this.owner = bannerAdManager;
    }


    public final void handleDismiss(boolean z, boolean z2) {
        BannerAdManager bannerAdManager = this.owner;
        int kind = this.kind;
        switch (kind) {
            case 0:
            default:
                // AskConsentEvent is posted only when both flags are false. The Activity cast holds
                // because ConsentStatusCallback creates this callback only for an Activity
                // context.
                if (z || z2) {
                    return;
                }
                // The event carries getLocalClassName, the Activity's class name relative to the
                // app package.
                EventBus.getDefault().post(new AskConsentEvent(((Activity) bannerAdManager.context).getLocalClassName()));
                return;
        }
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
            default:
                // Both arguments are unboxed, so each must be a non-null Boolean or the call
                // throws.
                handleDismiss(((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue());
                return unit;
        }
    }
}
