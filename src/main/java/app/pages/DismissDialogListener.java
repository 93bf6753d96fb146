/*
 * Dismisses the clicked dialog whatever button was pressed; the which argument is not read.
 */
package app.pages;

import android.content.DialogInterface;

import com.qualedex.battery.charge.alarm.fragment.SettingFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int initialValue = SettingFragment.SettingPreferenceFragment.INITIAL_VALUE;
        dialog.dismiss();
    }
}
