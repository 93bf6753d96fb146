/*
 * Handles two preference clicks chosen by actionType. A value of 0 posts a ShowPurchaseEvent on
 * the default EventBus carrying the current activity's local class name. Any other value builds
 * and shows a dialog about battery optimization settings with OK and Cancel buttons.
 */
package app.pages;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.applovin.impl.privacy.a.SettingsDialogClickListener;
import com.qualedex.battery.charge.alarm.R;
import com.qualedex.battery.charge.alarm.fragment.SettingFragment;

import app.ads.ShowPurchaseEvent;
import org.greenrobot.eventbus.EventBus;

public final class OptimizationPreferenceListener implements Preference.OnPreferenceClickListener {

    public final int actionType;
    public final SettingFragment.SettingPreferenceFragment fragment;

    public OptimizationPreferenceListener(SettingFragment.SettingPreferenceFragment fragment, int i) {
        actionType = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (actionType) {
            case 0:
                int initialValue = SettingFragment.SettingPreferenceFragment.INITIAL_VALUE;
                Activity activity = fragment.getActivity();
                // With no attached activity, null is posted in the ShowPurchaseEvent.
                String activityName = null;
                if (activity != null) {
                    activityName = activity.getLocalClassName();
                }
                EventBus.getDefault().post(new ShowPurchaseEvent(activityName));
                // Returning false leaves the click unhandled, so the preference's default click
                // handling still runs.
                return false;
            default:
                initialValue = SettingFragment.SettingPreferenceFragment.INITIAL_VALUE;
                // With a null parent, the root layout params from the XML are not applied to the
                // inflated view.
                View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_battery_optimization, null);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireContext());
                AlertDialog dialog = dialogBuilder.create();
                dialog.setTitle("How to disable optimizations ");
                dialog.setView(view);
                // setCanceledOnTouchOutside(true) on the next line also turns cancelable back on,
                // so in the end both back and outside taps cancel the dialog; the order of these
                // two calls decides that.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(true);
                // The OK handler receives both the fragment and the dialog it acts on.
                SettingsDialogClickListener okListener = new SettingsDialogClickListener(fragment, 1, dialog);
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", okListener);
                com.applovin.impl.mediation.debugger.c_2 cancelListener = new com.applovin.impl.mediation.debugger.c_2(dialog, 3);
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", cancelListener);
                dialog.show();
                // Returning true marks the click as handled.
                return true;
        }
    }
}
