/*
 * Colors the positive and negative buttons of an AlertDialog once it is on screen. AlertDialog
 * builds its buttons when it is first shown, so getButton would return null earlier, and running
 * as an OnShowListener avoids that. The switch holds only a default branch, so every kind takes
 * the same path.
 */
package com.applovin.impl.privacy.a;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.qualedex.battery.charge.alarm.R;
import com.qualedex.battery.charge.alarm.fragment.SettingFragment;

import app.battery.util.BatteryUtils;

/**
 * Show listener. Every kind expects the dialog as target and
 * the activity as value.
 */
public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    // a selects the action, b and c hold the values it works on
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * kind is the middle argument but is stored in a.
     */
    public DialogButtonColorListener(Object target, int kind, Object value) {
        this.a = kind;
        this.b = target;
        this.c = value;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int kind = this.a;
        Object value = this.c;
        Object target = this.b;
        int initialValue;
        AlertDialog dialog;
        switch (kind) {
            default -> {
                // A null target or value passes these casts and is caught by the checks below.
                dialog = (AlertDialog) target;
                Activity activity = (Activity) value;
                initialValue = SettingFragment.SettingPreferenceFragment.INITIAL_VALUE;
                BatteryUtils.checkNotNullParameter(dialog, "$dialog");
                BatteryUtils.checkNotNullParameter(activity, "$this_apply");
                // -1 and -2 are DialogInterface's positive and negative buttons. Both get the same
                // color from the activity's resources.
                dialog.getButton(-1).setTextColor(activity.getResources().getColor(R.color.blueIos));
                dialog.getButton(-2).setTextColor(activity.getResources().getColor(R.color.blueIos));
            }
        }
    }
}
