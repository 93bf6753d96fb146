/*
 * Click listener whose action number picks one of two jobs on the held Activity. Action 0 starts a
 * purchase of the product at BillingHelper's selected position; every other value shows a review
 * dialog. A failed purchase launch ends in a toast, and a failure to show the dialog is dropped.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import app.battery.util.BatteryUtils;
import app.billing.BillingProduct;

import java.util.ArrayList;

import rating.FancyDialog;
import rating.FancyDialogBuilder;

public final class ClickHandler implements View.OnClickListener {
    /**
     * 0 means purchase; any other value, not only 1, shows the review dialog.
     */
    public final int action;
    public final Activity activity;


    public ClickHandler(Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        int action = this.action;
        Activity activity = this.activity;
        switch (action) {
            case 0:
                BatteryUtils.checkNotNullParameter(activity, "$this_with");
                try {
                    BillingHelper.INSTANCE.getClass();
                    ArrayList products = BillingHelper.pendingCallbacks;
                    // The product is picked by the selected index. An index outside the
                    // list, or any other failure, ends in the toast.
                    BillingHelper.launchPurchaseFlow(activity, (BillingProduct) products.get(BillingHelper.INSTANCE.getSelectedPosition()));
                    return;
                } catch (Exception unused) {
                    // The toast is the only feedback; the exception itself is not logged.
                    BatteryUtils.showToast(0, activity, "Cannot purchase now, please try again later");
                    return;
                }
            case 1:
            default:
                BatteryUtils.checkNotNullParameter(activity, "$this_with");
                FancyDialogBuilder builder = new FancyDialogBuilder(activity);
                builder.setStyle(4);
                builder.setReviewListener(new DialogActionCallback(activity, 1, view));
                FancyDialog dialog = new FancyDialog(builder.getContext(), builder);
                // Only show is guarded here. An exception from it is swallowed, and the click
                // leaves neither a dialog nor a message.
                try {
                    dialog.show();
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
