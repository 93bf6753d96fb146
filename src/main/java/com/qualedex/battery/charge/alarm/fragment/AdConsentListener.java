/*
 * Callback that takes two Boolean flags and may post an AskConsentEvent on the default EventBus;
 * AdStatusHandler passes its shared instance to BillingHelper.init when the user refuses ads.
 */
package com.qualedex.battery.charge.alarm.fragment;

import ads.AskConsentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared callback handed to BillingHelper.init; posts an AskConsentEvent only when both boolean arguments
 * are false.
 */
public final class AdConsentListener extends Lambda implements Function2 {
    /**
     * Single shared instance, built with arity 2 to match Function2, so callers need not allocate
     * their own.
     */
    public static final AdConsentListener instance = new AdConsentListener(2);

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments are unboxed from Boolean, so a null or non-Boolean argument throws here
        // before any event is posted.
        boolean firstValue = ((Boolean) first).booleanValue();
        boolean secondValue = ((Boolean) second).booleanValue();
        if (!firstValue && !secondValue) {
            EventBus.getDefault().post(new AskConsentEvent(null));
        }
        // Unit is returned because the Kotlin function type requires a result even though none is
        // used.
        return Unit.INSTANCE;
    }

    /**
     * The arity is passed to Kotlin's Lambda base class.
     */
    public AdConsentListener(int arity) {
        super(arity);
    }
}
