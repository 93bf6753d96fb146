package app.ui;

import app.battery.util.BatteryUtils;

import com.qualedex.battery.charge.alarm.MainActivity;

public final class ReviewButtonLambda extends z8.i_2 implements y8.q_2 {
    public final Object activity;

    public ReviewButtonLambda(Object activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public final Object e(Object param0, Object param1, Object param2) {
        u2.c_2 state = (u2.c_2) param0;
        float rating = ((Number) param1).floatValue();
        boolean shouldRequestNeverReview = (Boolean) param2;
        // The preference that hides the review button is written only when the third argument is
        // false; state and rating are never read.
        if (!shouldRequestNeverReview) {
            MainActivity mainActivity = (MainActivity) activity;
            BatteryUtils.checkParameterNotNull(mainActivity, "<this>");
            BatteryUtils.getPreferences(mainActivity).edit().putBoolean("SHOW_REVIEW_BUTTON", false).apply();
        }
        return q8.i_2.a;
    }
}
