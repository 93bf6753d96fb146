/*
 * Callback taking a FancyDialog, a rating and a flag; only the flag is read, and when it is false
 * the review button is hidden from then on.
 */
package app.ui;

import app.battery.util.BatteryUtils;

import com.qualedex.battery.charge.alarm.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import rating.FancyDialog;

public final class ReviewButtonLambda extends Lambda<Unit> implements Function3<Object, Object, Object, Unit> {
    public final Object activity;

    public ReviewButtonLambda(Object activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object param0, Object param1, Object param2) {
        FancyDialog state = (FancyDialog) param0;
        float rating = ((Number) param1).floatValue();
        boolean shouldRequestNeverReview = (Boolean) param2;
        // SHOW_REVIEW_BUTTON is written false in the activity's preferences with apply, which
        // saves asynchronously; a true flag leaves preferences untouched.
        if (!shouldRequestNeverReview) {
            MainActivity mainActivity = (MainActivity) activity;
            BatteryUtils.checkNotNullParameter(mainActivity, "<this>");
            BatteryUtils.getPreferences(mainActivity).edit().putBoolean("SHOW_REVIEW_BUTTON", false).apply();
        }
        return Unit.INSTANCE;
    }
}
