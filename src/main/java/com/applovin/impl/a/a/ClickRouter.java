/*
 * Routes a click to one of several screens, chosen by the case in a, and casts b to the type that
 * case needs. Cases 6 and 8 stop the alarm on AlarmActivity or LowAlarmActivity, and case 7 moves
 * on from IntroActivity. Case 9 switches MainActivity's purchase panel between pro and free and
 * then posts a DeferredAction, and every other value collapses a BottomSheet. Each case checks its
 * cast target for null before using it.
 */
package com.applovin.impl.a.a;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.activity.DeferredAction;

import app.battery.util.BatteryUtils;
import app.common.ui.AppHelpers;
import app.ui.binding.TabLayoutBinding;

import com.google.android.gms.internal.ads.PurchaseManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.qualedex.battery.charge.alarm.AlarmActivity;
import com.qualedex.battery.charge.alarm.IntroActivity;
import com.qualedex.battery.charge.alarm.LowAlarmActivity;
import com.qualedex.battery.charge.alarm.MainActivity;

import sheet.BottomSheet;

// click-style callbacks
public final class ClickRouter implements android.view.View.OnClickListener {

    // selects which handler runs for the target b
    public final int a;
    /**
     * Target of the click. Its runtime type must match the case picked by a, or onClick throws
     * ClassCastException.
     */
    public final Object b;

    /**
     * The target comes first and the selector second.
     */
    public ClickRouter(Object b, int a) {
        // Both fields are final, so one listener always runs the same case on the same target.
        this.a = a;
        this.b = b;
    }
    @Override
    public final void onClick(android.view.View view) {
        // Cases 6 to 9 are explicit. Any other value falls to the default and treats b as a
        // BottomSheet.
        switch (a) {
            case 6: {
                AlarmActivity activity = (AlarmActivity) b;
                // Casting null succeeds, so this check is the first place where a null target is
                // caught.
                BatteryUtils.checkNotNullParameter(activity, "this$0");
                // Stopping the alarm is left to the activity, and this listener holds no state
                // beyond a and b.
                activity.stopAlarm();
                break;
            }
            case 7: {
                IntroActivity activity2 = (IntroActivity) b;
                BatteryUtils.checkNotNullParameter(activity2, "this$0");
                // When notification permission is needed, this click only requests it.
                // MainActivity is not started.
                if (BatteryUtils.requiresNotificationPermission()) {
                    // The user's answer goes to IntroActivity's permissionLauncher callback, which
                    // starts MainActivity whatever the user chose.
                    activity2.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    break;
                }
                // Without a permission request MainActivity starts at once, and IntroActivity is
                // not finished here.
                activity2.startActivity(new Intent(activity2, MainActivity.class));
                break;
            }
            case 8: {
                LowAlarmActivity activity3 = (LowAlarmActivity) b;
                BatteryUtils.checkNotNullParameter(activity3, "this$0");
                // This is the same as case 6, for the low-battery screen.
                activity3.stopAlarm();
                break;
            }
            case 9: {
                MainActivity activity4 = (MainActivity) b;
                BatteryUtils.checkNotNullParameter(activity4, "this$0");
                // Premium shows the pro panel and hides the free one. Value 4 is INVISIBLE, so the
                // hidden panel keeps its layout space.
                if (AppHelpers.isPremium(activity4)) {
                    // binding is read and checked again before each panel, and an unset binding
                    // goes to throwUninitializedPropertyAccessException with the name binding.
                    TabLayoutBinding binding = activity4.binding;
                    if (binding == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("binding");
                        // throw null ends the branch for the compiler and would raise
                        // NullPointerException if reached.
                        throw null;
                    }
                    LinearLayout linearLayout = binding.purchaseLayout.llPro;
                    BatteryUtils.checkNotNullExpressionValue(linearLayout, "llPro");
                    // Panels are revealed through showView, while hiding uses setVisibility
                    // directly.
                    BatteryUtils.showView(linearLayout);
                    TabLayoutBinding binding2 = activity4.binding;
                    if (binding2 == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout2 = binding2.purchaseLayout.llFree;
                    BatteryUtils.checkNotNullExpressionValue(linearLayout2, "llFree");
                    linearLayout2.setVisibility(4);
                } else {
                    // This branch mirrors the premium one, with pro hidden and free shown.
                    TabLayoutBinding binding = activity4.binding;
                    if (binding == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout3 = binding.purchaseLayout.llPro;
                    BatteryUtils.checkNotNullExpressionValue(linearLayout3, "llPro");
                    linearLayout3.setVisibility(4);
                    TabLayoutBinding binding2 = activity4.binding;
                    if (binding2 == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout4 = binding2.purchaseLayout.llFree;
                    BatteryUtils.checkNotNullExpressionValue(linearLayout4, "llFree");
                    BatteryUtils.showView(linearLayout4);
                }
                // This runs after either visibility branch. The posted task runs on a later
                // main-loop pass, not inside this click.
                PurchaseManager purchaseManager = activity4.purchaseManager;
                // The purchase manager is checked only after the visibility change, so an unset
                // one throws after both panels have already switched.
                if (purchaseManager == null) {
                    BatteryUtils.throwUninitializedPropertyAccessException("purchaseManager");
                    throw null;
                }
                // A new main-looper Handler is created on each click.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(new DeferredAction(purchaseManager, 28));
                break;
            }
            default: {
                BottomSheet bottomSheet = (BottomSheet) b;
                BatteryUtils.checkNotNullParameter(bottomSheet, "this$0");
                // STATE_COLLAPSED shrinks the sheet to its peek height rather than hiding it.
                bottomSheet.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            }
        }
    }
}
