/*
 * Inflates the rating layout, places the window from the builder and wires two buttons, both of
 * which end in close(). The builder is read once at creation for the position and again at each
 * click for style and listener. So later changes to the builder affect clicks but not where the
 * window sits. The store is tried as an app link first and as a web page second.
 */
package rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDialog;

import com.qualedex.battery.charge.alarm.R;

/**
 * Asks the user to rate the app: stars, "Rate" and "Later". Rate with at least builder.style stars
 * opens the store page; either way the listener hears askAgain = false. Later closes with
 * askAgain = true.
 */
public final class FancyDialog extends AppCompatDialog {
    public final FancyDialogBuilder builder;

    public FancyDialog(Context context, FancyDialogBuilder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before super.onCreate and setContentView;
        // AppCompat throws if content is already set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rating);
        int[] gravity = {Gravity.TOP, Gravity.CENTER, Gravity.BOTTOM};
        // The default position 2 gives index 1, which is CENTER. Values outside 1 to 3 throw
        // ArrayIndexOutOfBoundsException.
        getWindow().setGravity(gravity[builder.getPosition() - 1]);
        RatingBar stars = findViewById(R.id.rb_rating);
        findViewById(R.id.bt_rate).setOnClickListener(v -> {
            float rating = stars.getRating();
            // With the default style 4, ratings of 4 and 5 open the store and 3.5 does not. The
            // listener is told either way.
            if (rating >= builder.getStyle()) openStorePage();
            close(rating, false);
        });
        findViewById(R.id.bt_later).setOnClickListener(v -> close(stars.getRating(), true));
    }

    private void close(float rating, boolean askAgain) {
        // The dialog is dismissed first, so the listener always sees it already closed.
        dismiss();
        if (builder.getReviewListener() != null) builder.getReviewListener().invoke(this, rating, askAgain);
    }

    private void openStorePage() {
        Context context = getContext();
        for (String page : new String[]{"market://details?id=", "https://play.google.com/store/apps/details?id="}) {
            try {
                // FLAG_ACTIVITY_NEW_TASK lets the start work from the dialog's context even when
                // that context is not an activity.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page + context.getPackageName()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // The first page that opens wins. If neither link can be handled, the loop ends
                // and nothing is shown.
                return;
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
