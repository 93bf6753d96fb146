/*
 * Turns the stored string into an int for AppCompatDelegate, both on a change and at start. Text
 * that is not a whole number makes parseInt throw NumberFormatException.
 */
package theme;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.common.ui.AppHelpers;

/**
 * DEFAULT_THEME: the values are AppCompatDelegate night modes ("-1" follow system, "1" light,
 * "2" dark). A choice applies at once (MyListPreference shows its entry); applyStored applies the
 * stored one when the app starts.
 */
public final class ThemeChangeListener implements Preference.OnPreferenceChangeListener {
    public final ListPreference preference;
    public final int kind;

    public ThemeChangeListener(ListPreference preference, int kind) {
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference changed, Object newValue) {
        // setDefaultNightMode recreates running AppCompat activities when the mode actually
        // changes.
        AppCompatDelegate.setDefaultNightMode(Integer.parseInt((String) newValue));
        return true;
    }

    public static void applyStored(Context context) {
        // The same key and parse as the change path, so a saved choice and a fresh one give the
        // same mode.
        AppCompatDelegate.setDefaultNightMode(Integer.parseInt(AppHelpers.getDefaultPrefs(context).getString("DEFAULT_THEME", "-1")));
    }
}
