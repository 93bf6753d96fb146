/*
 * Opens the ringtone picker from a preference click. Both branches build a picker intent from the
 * stored settings and start it for a result on the fragment. They differ only in the request code,
 * 323 when actionType is 0 and 324 otherwise, so the fragment's result handling can tell which
 * preference asked.
 */
package app.pages;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import app.util.AppUtils;

import com.qualedex.battery.charge.alarm.fragment.SettingFragment;

import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker;

public final class RingtonePreferenceListener implements Preference.OnPreferenceClickListener {

    public final int actionType;
    public final SettingFragment.SettingPreferenceFragment fragment;
    /**
     * Picker configuration passed in by the caller and reused on every click of this preference.
     */
    public final UltimateRingtonePicker.Settings settings;

    public RingtonePreferenceListener(SettingFragment.SettingPreferenceFragment fragment, UltimateRingtonePicker.Settings settings, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (actionType) {
            case 0:
                int initialValue = SettingFragment.SettingPreferenceFragment.INITIAL_VALUE;
                SettingFragment.SettingPreferenceFragment settingsFragment = fragment;
                UltimateRingtonePicker.Settings settingFull = settings;

                Context ctx = settingsFragment.requireContext();
                Intent builderResult = AppUtils.createPickerIntent(ctx, settingFull);
                // Started through the fragment, so the result comes back to that fragment's
                // onActivityResult with code 323.
                settingsFragment.startActivityForResult(builderResult, 323);
                return true;
            default:
                initialValue = SettingFragment.SettingPreferenceFragment.INITIAL_VALUE;
                settingsFragment = fragment;
                UltimateRingtonePicker.Settings settingsLow = settings;

                ctx = settingsFragment.requireContext();
                Intent builderResult2 = AppUtils.createPickerIntent(ctx, settingsLow);
                // Same as the first branch, but the result arrives with code 324.
                settingsFragment.startActivityForResult(builderResult2, 324);
                return true;
        }
    }
}
