package theme;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.common.ui.AppHelpers;

/**
 * DEFAULT_THEME: the values are AppCompatDelegate night modes ("-1" follow system, "1" light,
 * "2" dark). A choice applies at once; applyStored applies the stored one when the app starts.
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
        String value = (String) newValue;
        int index = preference.findIndexOfValue(value);
        if (index >= 0) {
            preference.setSummary(preference.getEntries()[index]);
        }
        AppCompatDelegate.setDefaultNightMode(nightMode(value));
        return true;
    }

    public static int nightMode(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
    }

    public static void applyStored(Context context) {
        AppCompatDelegate.setDefaultNightMode(nightMode(AppHelpers.getDefaultPrefs(context).getString("DEFAULT_THEME", "-1")));
    }
}
