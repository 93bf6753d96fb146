package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.applovin.impl.privacy.a.l_2;
import com.google.android.gms.internal.ads.vl0;
import com.qualedex.battery.charge.alarm.AboutActivity;
import com.qualedex.battery.charge.alarm.fragment.SettingFragment;

import app.receiver.BaseActivity;
import app.receiver.DialogParams;
import prefs.PreferenceClickListener;

/**
 * actionType 0 asks for confirmation before a privacy settings change, and any other value opens
 * AboutActivity.
 */
public final class AboutPreferenceListener implements PreferenceClickListener {

    public final int actionType;
    public final BaseActivity context;

    public AboutPreferenceListener(BaseActivity baseActivity, int i) {
        actionType = i;
        context = baseActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context;
        switch (actionType) {
            case 0:
                int initialValue = SettingFragment.SettingPreferenceFragment.INITIAL_VALUE;
                context = this.context;
                com.applovin.impl.mediation.debugger.c_2 okListener = new com.applovin.impl.mediation.debugger.c_2(context, 4);
                vl0 dialogBuilder = new vl0(context);
                dialogBuilder.q("Privacy Settings");
                dialogBuilder.o("Are you sure that you want to change your privacy settings?");
                dialogBuilder.p("Yes", okListener);
                DismissDialogListener negListener = new DismissDialogListener();
                // The Cancel text and listener are set straight on the builder params, before j()
                // builds the dialog.
                DialogParams dialog = (DialogParams) dialogBuilder.c;
                dialog.negativeText = "Cancel";
                dialog.negativeListener = negListener;
                Dialog gdprDialog = dialogBuilder.j();
                // The show listener is attached before show(), so it runs for this first display.
                gdprDialog.setOnShowListener(new l_2(gdprDialog, 1, context));
                gdprDialog.show();
                // Both branches return false, leaving the click unhandled.
                return false;
            default:
                initialValue = SettingFragment.SettingPreferenceFragment.INITIAL_VALUE;
                context = this.context;
                Intent intent = new Intent(context, AboutActivity.class);
                context.startActivity(intent);
                return false;
        }
    }
}
