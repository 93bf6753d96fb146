package com.applovin.impl.a.a;

import android.content.Intent;
import android.text.Editable;
import android.widget.LinearLayout;

import androidx.activity.b_2;

import app.battery.util.BatteryUtils;
import app.common.ui.AppHelpers;
import app.common.ui.ClearableInputHolder;
import app.common.ui.CollapsibleTarget;
import app.common.ui.PasswordFieldHolder;
import app.ui.binding.TabLayoutBinding;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.internal.ads.m5_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.qualedex.battery.charge.alarm.AlarmActivity;
import com.qualedex.battery.charge.alarm.IntroActivity;
import com.qualedex.battery.charge.alarm.LowAlarmActivity;
import com.qualedex.battery.charge.alarm.MainActivity;

import sheet.BottomSheetFragment;

// click-style callbacks
public final class c_2 implements android.view.View.OnClickListener {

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
    public c_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }
    @Override
    public final void onClick(android.view.View view) {
        // Cases 0 to 9 are explicit. Any other value falls to the default and treats b as a
        // BottomSheetFragment.
        switch (a) {
            case 0: a_2.e((a_2) b, view); break;
            case 1: com.applovin.impl.a.a.b.a.c_2.a((com.applovin.impl.a.a.b.a.c_2) b, view); break;
            case 2: MaxNativeAdView.b((MaxNativeAd) b, view); break;
            case 3: {
                // Clear the text field.
                ClearableInputHolder f = (ClearableInputHolder) b;
                // Without an edit text nothing happens, and refresh is skipped too.
                if (f.editText != null) {
                    Editable ed = f.editText.getText();
                    if (ed != null) ed.clear();
                    f.refresh();
                }
                break;
            }
            case 4: ((CollapsibleTarget) b).toggle(); break;
            case 5: {
                // Toggle password visibility, keeping the cursor position.
                PasswordFieldHolder f = (PasswordFieldHolder) b;
                if (f.textView != null) {
                    // The cursor is read before the transformation method is swapped, because
                    // swapping can move it. A value of -1 means there is no selection, so nothing
                    // is restored.
                    int end = f.textView.getSelectionEnd();
                    if (f.textView != null && f.textView.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod) {
                        f.textView.setTransformationMethod(null);
                    } else {
                        f.textView.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
                    }
                    if (end >= 0) f.textView.setSelection(end);
                    f.refresh();
                }
                break;
            }
            case 6: {
                AlarmActivity activity = (AlarmActivity) b;
                BatteryUtils.checkNotNullParameter(activity, "this$0");
                activity.stopAlarm();
                break;
            }
            case 7: {
                IntroActivity activity2 = (IntroActivity) b;
                BatteryUtils.checkNotNullParameter(activity2, "this$0");
                // When notification permission is needed, this click only requests it.
                // MainActivity is not started.
                if (BatteryUtils.requiresNotificationPermission()) {
                    activity2.permissionHelper.i("android.permission.POST_NOTIFICATIONS");
                    break;
                }
                activity2.startActivity(new Intent(activity2, MainActivity.class));
                break;
            }
            case 8: {
                LowAlarmActivity activity3 = (LowAlarmActivity) b;
                BatteryUtils.checkNotNullParameter(activity3, "this$0");
                activity3.stopAlarm();
                break;
            }
            case 9: {
                MainActivity activity4 = (MainActivity) b;
                BatteryUtils.checkNotNullParameter(activity4, "this$0");
                // Premium shows the pro panel and hides the free one. Value 4 is INVISIBLE, so the
                // hidden panel keeps its layout space.
                if (AppHelpers.isPremium(activity4)) {
                    TabLayoutBinding binding = activity4.binding;
                    if (binding == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("binding");
                        // throw null ends the branch for the compiler and would raise
                        // NullPointerException if reached.
                        throw null;
                    }
                    LinearLayout linearLayout = binding.plan.llPro;
                    BatteryUtils.checkNotNullExpressionValue(linearLayout, "llPro");
                    BatteryUtils.showView(linearLayout);
                    TabLayoutBinding binding2 = activity4.binding;
                    if (binding2 == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout2 = binding2.plan.llFree;
                    BatteryUtils.checkNotNullExpressionValue(linearLayout2, "llFree");
                    linearLayout2.setVisibility(4);
                } else {
                    TabLayoutBinding binding = activity4.binding;
                    if (binding == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout3 = binding.plan.llPro;
                    BatteryUtils.checkNotNullExpressionValue(linearLayout3, "llPro");
                    linearLayout3.setVisibility(4);
                    TabLayoutBinding binding2 = activity4.binding;
                    if (binding2 == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout4 = binding2.plan.llFree;
                    BatteryUtils.checkNotNullExpressionValue(linearLayout4, "llFree");
                    BatteryUtils.showView(linearLayout4);
                }
                // This runs after either visibility branch. The posted task runs on a later
                // main-loop pass, not inside this click.
                m5_2 purchaseManager = activity4.purchaseManager;
                if (purchaseManager == null) {
                    BatteryUtils.throwUninitializedPropertyAccessException("purchaseManager");
                    throw null;
                }
                new android.os.Handler(android.os.Looper.getMainLooper()).post(new b_2(purchaseManager, 28));
                break;
            }
            default: {
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) b;
                BatteryUtils.checkNotNullParameter(bottomSheetFragment, "this$0");
                ((BottomSheetBehavior) bottomSheetFragment.bottomSheetBehavior.getValue()).C(4);
                break;
            }
        }
    }
}
