package app.ads;

import android.app.Activity;
import android.view.View;

import app.battery.util.BatteryUtils;
import app.billing.BillingProduct;

import java.util.ArrayList;

/**
 * Action 0 starts a purchase. Action 1 and any other value open a dialog.
 */
public final class ClickHandler implements View.OnClickListener {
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
                    e9.f_2 property = BillingHelper.delegatedProperties[0];
                    a9.a_2 delegate = BillingHelper.selectedProductIndex;
                    delegate.getClass();
                    BatteryUtils.checkNotNullParameter(property, "property");
                    // The product is picked by the delegated selected index. An index outside the
                    // list, or any other failure, ends in the toast.
                    BillingHelper.launchPurchaseFlow(activity, (BillingProduct) products.get(((Number) delegate.a).intValue()));
                    return;
                } catch (Exception unused) {
                    BatteryUtils.showToast(0, activity, "Cannot purchase now, please try again later");
                    return;
                }
            case 1:
            default:
                BatteryUtils.checkNotNullParameter(activity, "$this_with");
                u2.a_2 builder = new u2.a_2(activity);
                builder.f = 4;
                builder.d = new DialogActionCallback(activity, 1, view);
                u2.c_2 dialog = new u2.c_2(builder.a, builder);
                // A failure to show the dialog is dropped without notice.
                try {
                    dialog.show();
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
