/*
 * A three-argument Kotlin function object. Only the third argument is read, and invoke always
 * returns Unit.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import app.common.ui.AppHelpers;

/**
 * Listener of the rating dialog opened from the purchase sheet's review button (dialog, rating,
 * ask again). When the user asks not to be asked again, the button is hidden and
 * SHOW_REVIEW_BUTTON is stored false, as ReviewButtonLambda does for the main screen.
 */
public final class DialogActionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final Activity activity;
    public final int kind;
    public final View button;

    public DialogActionCallback(Activity activity, int kind, View button) {
        super(3);
        this.activity = activity;
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final Object invoke(Object dialog, Object rating, Object askAgain) {
        // If askAgain is true, the preference and the button are left untouched. If it is false,
        // the preference is written first, so it is recorded even when no button was passed.
        if (!((Boolean) askAgain)) {
            AppHelpers.getPrefs(activity).edit().putBoolean("SHOW_REVIEW_BUTTON", false).apply();
            // button may be null, in which case the hide is skipped.
            if (button != null) {
                button.setVisibility(View.GONE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
