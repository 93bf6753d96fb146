package com.applovin.impl.mediation.debugger;

import android.app.Activity;
import android.content.DialogInterface;

import app.ads.ConsentFormDismissListener;

import com.google.android.ump.UserMessagingPlatform;
import com.qualedex.battery.charge.alarm.fragment.AdStatusHandler;

/**
 * Dialog button of the settings page. Kind 3 (target the dialog): Cancel, closes it. Kind 4
 * (target the activity): "Yes" of the privacy dialog, shows the privacy options form; its result
 * goes to AdStatusHandler through ConsentFormDismissListener (the two take the same status
 * strings).
 */
public final class c_2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 4) {
            Activity activity = (Activity) target;
            UserMessagingPlatform.showPrivacyOptionsForm(activity, new ConsentFormDismissListener(activity, new AdStatusHandler(activity)));
            return;
        }
        ((DialogInterface) target).dismiss();
    }
}
