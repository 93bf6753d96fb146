/*
 * Handles a button press on one of the settings dialogs. Kind 1 leads to the system battery
 * settings. Every other kind closes the dialog first and then branches on premium. Premium users
 * get the switch preference's own intent, while others get a ShowPurchaseEvent on the default
 * EventBus, with start-on-boot turned off and the switch unchecked.
 */
package com.applovin.impl.privacy.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.SwitchPreferenceCompat;

import app.ads.ShowPurchaseEvent;
import app.battery.util.BatteryUtils;
import app.common.ui.AppHelpers;

import org.greenrobot.eventbus.EventBus;

import com.qualedex.battery.charge.alarm.fragment.SettingFragment;

/**
 * Click listener shared by several dialogs. The int given at construction picks the action, so
 * each kind must come with the matching target and value types or the casts below throw.
 */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    // a selects the action, b and c hold the values it works on
    public final int a;
    /**
     * b holds the target, which every kind casts to the settings fragment.
     */
    public final Object b;
    /**
     * c holds the value: the AlertDialog for kind 1 and the switch preference otherwise.
     */
    public final Object c;

    /**
     * Argument order differs from field order: target is stored in b, kind in a, value in c.
     */
    public SettingsDialogClickListener(Object target, int kind, Object value) {
        this.a = kind;
        this.b = target;
        this.c = value;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.a;
        Object value = this.c;
        Object target = this.b;
        String className;
        switch (kind) {
            case 1:
                // Fragment.startActivity throws IllegalStateException if the fragment is no longer
                // attached.
                Fragment fragment = (SettingFragment.SettingPreferenceFragment) target;
                Dialog dialog = (AlertDialog) value;
                int initialValue = SettingFragment.SettingPreferenceFragment.INITIAL_VALUE;
                BatteryUtils.checkNotNullParameter(fragment, "this$0");
                BatteryUtils.checkNotNullParameter(dialog, "$this_apply");
                // Kind 1 opens the system battery optimization list and then closes the dialog.
                fragment.startActivity(new Intent().setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                // Dismissing comes after the launch, so if startActivity throws, the dialog stays
                // open.
                dialog.dismiss();
                return;
            // Every kind other than 1 lands here. The target must be the settings fragment
            // and the value the switch preference.
            default:
                Fragment fragment1 = (SettingFragment.SettingPreferenceFragment) target;
                SwitchPreferenceCompat switchPreference = (SwitchPreferenceCompat) value;
                int initialValue2 = SettingFragment.SettingPreferenceFragment.INITIAL_VALUE;
                BatteryUtils.checkNotNullParameter(fragment1, "this$0");
                BatteryUtils.checkNotNullParameter(switchPreference, "$this_apply");
                // The dialog closes before anything else, so it is gone whichever branch runs
                // next.
                dialogInterface.dismiss();
                // requireContext throws IllegalStateException when the fragment is detached, and
                // by then the dialog is already closed.
                if (AppHelpers.isPremium(fragment1.requireContext())) {
                    try {
                        // Only the preference's own intent is launched. When none is set, nothing
                        // opens.
                        Intent launchActivity = switchPreference.getIntent();
                        if (launchActivity != null) {
                            // Any exception from the launch, such as no activity handling the
                            // intent, is swallowed, and the switch is left as it is.
                            fragment1.startActivity(launchActivity);
                        }
                    } catch (Exception e) {}
                } else {
                    EventBus bus = EventBus.getDefault();
                    // With no attached activity, the posted class name is null.
                    Activity activity1 = fragment1.getActivity();
                    if (activity1 != null) {
                        // getLocalClassName gives the class name relative to the app's package.
                        className = activity1.getLocalClassName();
                    } else {
                        className = null;
                    }
                    bus.post(new ShowPurchaseEvent(className));
                    Context context = switchPreference.getContext();
                    BatteryUtils.checkNotNullExpressionValue(context, "getContext(...)");
                    // The preference's own context is checked and used, so this step does not
                    // depend on the fragment's activity.
                    AppHelpers.disableStartOnBoot(context);
                    // Without premium, start-on-boot is turned off and the switch is unchecked to
                    // match.
                    switchPreference.setChecked(false);
                }
                return;
        }
    }
}
