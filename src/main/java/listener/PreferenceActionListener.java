/*
 * Routes two settings preferences to app actions. A click starts FaqActivity from the target
 * fragment. A value change restarts BatteryTrackingService when it is running, and the preference
 * itself saves the new value.
 */
package listener;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import app.battery.util.BatteryUtils;

import com.qualedex.battery.charge.alarm.FaqActivity;
import com.qualedex.battery.charge.alarm.service.BatteryTrackingService;

/**
 * Kind 16 (target the settings fragment): a click on FAQ opens the FAQ screen. Kind 17 (target the
 * HIDE_NOTIFICATION switch, value the fragment): the choice is stored (returning true) and a running
 * tracking service is restarted, after the store, so its notification follows it.
 */
public final class PreferenceActionListener implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    public final Object target;
    public final int kind;
    public final Object value;

    public PreferenceActionListener(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // target must be a Fragment that is attached, since requireContext throws otherwise.
        Fragment fragment = (Fragment) target;
        fragment.startActivity(new Intent(fragment.requireContext(), FaqActivity.class));
        return true;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Context context = preference.getContext();
        // A service that is not running stays stopped, so changing the switch never starts
        // tracking by itself.
        if (BatteryUtils.isServiceRunning(context, BatteryTrackingService.class.getName())) {
            context.stopService(new Intent(context, BatteryTrackingService.class));
            BatteryUtils.startService(context, BatteryTrackingService.class);
        }
        // Returning true lets the preference persist newValue; false would throw the change away.
        return true;
    }
}
