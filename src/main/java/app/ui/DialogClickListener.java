/*
 * Shared click handler whose action code picks one of three behaviors and fixes the runtime types
 * of owner and data; a mismatched pair fails with ClassCastException at the cast. Code 0 closes a
 * PromptDialog and reports TRUE to its callback. Code 1 replaces a help AlertDialog with the
 * consent dialog. Every other code applies a purchase-option selection to its adapter and its row.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.qualedex.battery.charge.alarm.R;

import app.battery.util.BatteryUtils;

import app.consent.ConsentDialogManager;

import app.dialogs.PromptDialog;

import app.billing.BillingProduct;
import app.purchase.PurchaseOptionAdapter;
import app.purchase.PurchaseOptionHolder;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object data;

    public DialogClickListener(Object owner, int action, Object data) {
        this.action = action;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.action;
        Object data = this.data;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                PromptDialog holder = (PromptDialog) owner;
                Activity activity = (Activity) data;
                BatteryUtils.checkNotNullParameter(holder, "this$0");
                BatteryUtils.checkNotNullParameter(activity, "$activity");

                // The dialog is dismissed before the callback is invoked, so the callback runs
                // with the dialog already closed.
                holder.dialog.dismiss();
                holder.callback.invoke(Boolean.TRUE);
                return;
            }
            case 1: {
                AlertDialog helpDialog = (AlertDialog) owner;
                ConsentDialogManager manager = (ConsentDialogManager) data;
                BatteryUtils.checkNotNullParameter(helpDialog, "$helpDialog");
                BatteryUtils.checkNotNullParameter(manager, "this$0");

                helpDialog.dismiss();
                Dialog dialog = manager.dialog;
                // The consent dialog is shown again only if it exists and is not visible, so a
                // repeated click does not call show on a dialog already on screen.
                if (dialog == null || dialog.isShowing()) {
                    return;
                }
                AlertDialog current = manager.dialog;
                if (current != null) {
                    current.show();
                }
                return;
            }
            default: {
                PurchaseOptionHolder holder = (PurchaseOptionHolder) owner;
                PurchaseOptionAdapter item = (PurchaseOptionAdapter) data;
                int tag = PurchaseOptionHolder.DEFAULT_INDEX;
                BatteryUtils.checkNotNullParameter(holder, "this$0");
                BatteryUtils.checkNotNullParameter(item, "this$1");

                // A row with no product does nothing, leaving the adapter's selectedIndex and the
                // row's look unchanged.
                BillingProduct selected = holder.selected;
                if (selected != null) {
                    BatteryUtils.checkNotNullParameter(item.options, "<this>");
                    // indexOf compares with equals and gives -1 for a product not in options; for
                    // example, options [A, B] with B selected give index 1.
                    item.selectedIndex = item.options.indexOf(selected);

                    BillingProduct selectedOption = holder.selected;
                    BatteryUtils.checkNotNull(selectedOption);
                    holder.onSelected.invoke(selectedOption);

                    Context context = view.getContext();
                    
                    // Only this row's background and check icon change here; this listener does
                    // not touch other rows.
                    Drawable background = ContextCompat.getDrawable(context, R.drawable.bg_purchase_selected);
                    holder.container.setBackground(background);

                    holder.checkIcon.setImageResource(R.drawable.ic_purchase_checked);
                }
                return;
            }
        }
    }
}
