/*
 * A screen builds one listener per dialog button, each sharing the same ConsentDialogManager and
 * carrying its own index. Every click dismisses the dialog first, whichever branch follows.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.qualedex.battery.charge.alarm.R;

import org.greenrobot.eventbus.EventBus;

import app.ads.ConsentFormsKt;
import app.ads.ShowPurchaseEvent;
import app.consent.ConsentDialogManager;
import app.coroutines.internal.UiCallback;
import app.ui.DialogClickListener;

/**
 * The three views of the consent dialog. 0 (upgrade): closes it and opens the purchase sheet.
 * 1 (consent): closes it and asks for ad consent again; UiCallback kind 2 stores the answer and
 * loads the ads. 2 (help): closes it and shows the help dialog, whose button brings the consent
 * dialog back.
 */
public final class ConsentClickListener implements View.OnClickListener {
    public final ConsentDialogManager manager;
    /**
     * Any value other than 0 and 1 takes the help branch.
     */
    public final int which;

    public ConsentClickListener(ConsentDialogManager manager, int which) {
        this.manager = manager;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        manager.dialog.dismiss();
        switch (which) {
            case 0:
                EventBus.getDefault().post(new ShowPurchaseEvent(manager.activity.getLocalClassName()));
                return;
            case 1:
                ConsentFormsKt.showConsentForm(manager.activity, new UiCallback(manager.activity, 2));
                return;
            default: {
                // The help view is inflated with no parent, so its root takes no layout params
                // from a container.
                View helpView = LayoutInflater.from(manager.activity).inflate(R.layout.dialog_consent_help, null);
                AlertDialog help = new AlertDialog.Builder(manager.activity).create();
                help.setView(helpView);
                // The no-title request has to come before show, which builds the dialog's content.
                help.requestWindowFeature(Window.FEATURE_NO_TITLE);
                helpView.findViewById(R.id.bt_close_help).setOnClickListener(new DialogClickListener(help, 1, manager));
                help.show();
            }
        }
    }
}
