/*
 * Handles changes to the start-on-boot switch. Turning it off passes straight through. Turning it
 * on also returns true, but first prepares the preference and shows an explanation dialog that
 * cannot be dismissed. The preference gets the intent held in holder plus a click listener that
 * consumes taps. The dialog's OK button hands fragment and preference to
 * SettingsDialogClickListener kind 2, which decides whether the new value stays.
 */
package com.applovin.exoplayer2.a;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.applovin.impl.privacy.a.SettingsDialogClickListener;
import com.qualedex.battery.charge.alarm.fragment.SettingFragment;

import kotlin.jvm.internal.Ref;

/**
 * Change listener of START_ON_BOOT (kind 8). Switching on shows an explanation whose only button
 * is SettingsDialogClickListener kind 2: a premium user keeps the switch and gets the maker's autostart screen (the holder's
 * intent, if any); any other user is refused and the purchase sheet is asked for.
 */
public final class StartOnBootListener implements Preference.OnPreferenceChangeListener {
    public final SettingFragment.SettingPreferenceFragment fragment;
    public final SwitchPreferenceCompat preference;
    public final Ref.ObjectRef holder;
    public final int kind;

    public StartOnBootListener(SettingFragment.SettingPreferenceFragment fragment, SwitchPreferenceCompat preference, Ref.ObjectRef holder, int kind) {
        this.fragment = fragment;
        this.preference = preference;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference changed, Object newValue) {
        // Any value other than Boolean.TRUE, null included, is accepted without a dialog.
        if (!Boolean.TRUE.equals(newValue)) {
            return true;
        }
        // When holder.element is null, the preference carries no intent.
        preference.setIntent((Intent) holder.element);
        // The tap is consumed here, so the preference's intent is started by SettingsDialogClickListener's premium branch alone.
        preference.setOnPreferenceClickListener(clicked -> true);
        // Because the dialog is not cancelable and OK is its only button, it ends only through
        // SettingsDialogClickListener, so that check always runs.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle("Start on boot")
                .setMessage("The battery alarms start again by themselves after the phone restarts. Some phones also ask to allow the app in their autostart settings, which open next.")
                .setCancelable(false)
                .setPositiveButton("OK", new SettingsDialogClickListener(fragment, 2, preference))
                .show();
        // Returning true stores the on value at once, so any refusal happens afterwards, in the
        // dialog's listener.
        return true;
    }
}
