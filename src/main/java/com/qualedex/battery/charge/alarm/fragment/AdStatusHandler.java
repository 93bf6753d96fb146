/*
 * Reacts to a consent status string by storing whether ads are allowed and which consent status
 * applies, then posting a PersonalizedAdsEvent to the default EventBus. "PERSONALIZED" and
 * "NON_PERSONALIZED" store ads as allowed, store the status and post true or false. "User does not
 * allow ads" stores ads as not allowed and calls BillingHelper.init with
 * AdConsentListener.instance instead of posting an event. Any other string falls back to the
 * consent status stored earlier.
 */
package com.qualedex.battery.charge.alarm.fragment;

import android.app.Activity;
import android.app.Application;

import app.ads.BillingHelper;
import app.ads.PersonalizedAdsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

import app.battery.util.BatteryUtils;

public final class AdStatusHandler extends Lambda implements Function1 {
    /**
     * Used both as the Context for the stored settings and as the source of the Application passed
     * to BillingHelper.
     */
    public final Activity activity;

    public AdStatusHandler(Activity baseActivity) {
        super(1);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        BatteryUtils.checkNotNullParameter(str, "status");
        int hashCode = str.hashCode();
        Activity baseActivity = this.activity;
        // The hash comparison only picks a candidate branch; equals then confirms the exact text,
        // so a different string with a matching hash still reaches the default path.
        if (hashCode != 670224186) {
            if (hashCode != 1142406178) {
                if (hashCode == 2059239376 && str.equals("PERSONALIZED")) {
                    BatteryUtils.setAdsAllowed(baseActivity, "true");
                    BatteryUtils.setConsentStatus(baseActivity, "PERSONALIZED");
                    EventBus.getDefault().post(new PersonalizedAdsEvent(true));
                    return Unit.INSTANCE;
                }
            } else if (str.equals("NON_PERSONALIZED")) {
                BatteryUtils.setAdsAllowed(baseActivity, "true");
                BatteryUtils.setConsentStatus(baseActivity, "NON_PERSONALIZED");
                EventBus.getDefault().post(new PersonalizedAdsEvent(false));
                return Unit.INSTANCE;
            }
        } else if (str.equals("User does not allow ads")) {
            // This branch leaves the stored consent status unchanged and posts no
            // PersonalizedAdsEvent.
            BatteryUtils.setAdsAllowed(baseActivity, "false");
            BillingHelper billingHelper = BillingHelper.INSTANCE;
            Application application = baseActivity.getApplication();
            BatteryUtils.checkNotNullExpressionValue(application, "getApplication(...)");
            AdConsentListener adConsentListener = AdConsentListener.instance;
            billingHelper.getClass();
            BillingHelper.init(application, adConsentListener);
            return Unit.INSTANCE;
        }
        // Example: a status of "UNKNOWN" lands here and posts true only if "PERSONALIZED" was
        // stored by an earlier call, so a previous choice stays in effect.
        BatteryUtils.logDebug("setAdRequestAndLoadAds(default), status ".concat(str));
        EventBus.getDefault().post(new PersonalizedAdsEvent(BatteryUtils.areEqual(BatteryUtils.getConsentStatus(baseActivity), "PERSONALIZED")));
        return Unit.INSTANCE;
    }
}
