/*
 * Handles a preference click in one of two ways, chosen by actionType. Value 0 builds a
 * confirmation dialog whose Cancel button only dismisses it and whose Yes button uses a listener
 * built from the activity. Any other value starts AboutActivity.
 */
package app.pages;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;

import com.applovin.impl.privacy.a.DialogButtonColorListener;
import com.qualedex.battery.charge.alarm.AboutActivity;
import com.qualedex.battery.charge.alarm.fragment.SettingFragment;

/**
 * actionType 0 asks for confirmation before a privacy settings change, and any other value opens
 * AboutActivity.
 */
public final class AboutPreferenceListener implements Preference.OnPreferenceClickListener {

    /**
     * Set once in the constructor, so each instance always takes the same branch.
     */
    public final int actionType;
    /**
     * The activity is used both as the dialog's context and to start AboutActivity.
     */
    public final AppCompatActivity context;

    public AboutPreferenceListener(AppCompatActivity baseActivity, int i) {
        actionType = i;
        context = baseActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // This local shadows the field, so the field is read through this.context.
        Context context;
        switch (actionType) {
            case 0:
                int initialValue = SettingFragment.SettingPreferenceFragment.INITIAL_VALUE;
                context = this.context;
                com.applovin.impl.mediation.debugger.c_2 okListener = new com.applovin.impl.mediation.debugger.c_2(context, 4);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setTitle("Privacy Settings");
                dialogBuilder.setMessage("Are you sure that you want to change your privacy settings?");
                dialogBuilder.setPositiveButton("Yes", okListener);
                DismissDialogListener negListener = new DismissDialogListener();
                dialogBuilder.setNegativeButton("Cancel", negListener);
                // The dialog must exist before the show listener can be attached, since that
                // listener is bound to this dialog instance.
                Dialog gdprDialog = dialogBuilder.create();
                // The show listener is attached before show(), so it runs for this first display.
                gdprDialog.setOnShowListener(new DialogButtonColorListener(gdprDialog, 1, context));
                gdprDialog.show();
                // Both branches return false, leaving the click unhandled.
                return false;
            default:
                initialValue = SettingFragment.SettingPreferenceFragment.INITIAL_VALUE;
                context = this.context;
                // Started from an activity context, so the intent needs no new-task flag.
                Intent intent = new Intent(context, AboutActivity.class);
                context.startActivity(intent);
                return false;
        }
    }
}
