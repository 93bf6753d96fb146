/*
 * Runnable for deferred MainActivity work, chosen by the action code. Code 0 shows the consent
 * dialog if it exists and is hidden. Any other code records in preferences that the purchase sheet
 * was shown, by storing the current time and raising a view counter. It then hides the review
 * button and expands the purchase bottom sheet. Each activity field is checked first, and an unset
 * field raises an uninitialized-property exception.
 */
package app.ui;

import android.app.Dialog;
import android.widget.Button;

import com.google.android.gms.internal.ads.PurchaseManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.qualedex.battery.charge.alarm.MainActivity;

import app.battery.util.BatteryUtils;

import app.consent.ConsentDialogManager;

import app.ui.binding.TabLayoutBinding;

import androidx.appcompat.app.AlertDialog;

public final class MainActivityTask implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = action;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int tab = MainActivity.DEFAULT_TAB;
                BatteryUtils.checkNotNullParameter(activity, "this$0");
                
                ConsentDialogManager manager = activity.consentDialogManager;
                // A null manager means the property was never set, and execution falls through to
                // the uninitialized-property error below.
                if (manager != null) {
                    Dialog dialog = manager.dialog;
                    // A missing or already visible dialog is left alone, so each run calls show at
                    // most once.
                    if (dialog == null || dialog.isShowing()) {
                        return;
                    }
                    AlertDialog current = manager.dialog;
                    if (current != null) {
                        current.show();
                    }
                    return;
                }
                BatteryUtils.throwUninitializedPropertyAccessException("consentDialogManager");
                // throw null raises a NullPointerException if the helper returns instead of
                // throwing, so execution never continues past this point.
                throw null;
            }
            default: {
                int tab = MainActivity.DEFAULT_TAB;
                BatteryUtils.checkNotNullParameter(activity, "this$0");
                
                long currentTimeMillis = System.currentTimeMillis();
                // Stores the current time in milliseconds since the epoch under
                // LAST_SHOW_PURCHASE.
                BatteryUtils.getPreferences(activity).edit().putLong("LAST_SHOW_PURCHASE", currentTimeMillis).apply();
                
                // Read, increment and write, starting from 0 when the key is absent: the first run
                // stores 1 and the second stores 2. apply updates the in-memory preferences at
                // once, so the next read sees the new value.
                long viewCounter = BatteryUtils.getPreferences(activity).getLong("PURCHASE_VIEW_COUNTER", 0L) + 1L;
                BatteryUtils.getPreferences(activity).edit().putLong("PURCHASE_VIEW_COUNTER", viewCounter).apply();

                TabLayoutBinding binding = activity.binding;
                if (binding == null) {
                    BatteryUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                
                Button reviewButton = binding.purchaseLayout.btReviewPurchase;
                BatteryUtils.checkNotNullExpressionValue(reviewButton, "btReviewPurchase");
                // The review button is hidden before the sheet opens.
                BatteryUtils.hideView(reviewButton);
                
                PurchaseManager purchaseManager = activity.purchaseManager;
                if (purchaseManager == null) {
                    BatteryUtils.throwUninitializedPropertyAccessException("purchaseManager");
                    throw null;
                }
                
                // Expanding the sheet is the last step, after the preference writes and the button
                // change.
                purchaseManager.bottomSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
        }
    }
}
