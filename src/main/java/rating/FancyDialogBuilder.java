package rating;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Settings of the rating dialog. [style] is the least number of stars that counts as a good rating
 * (a good rating opens the app's store page); [position] puts the dialog at the top (1), centre (2)
 * or bottom (3) of the screen; [reviewListener] hears (dialog, stars, askAgain) when the dialog
 * closes through one of its buttons.
 */
public final class FancyDialogBuilder {
    public final Context context;
    public int style = 4;
    public int position = 2;
    public Function3<? super FancyDialog, ? super Float, ? super Boolean, Unit> reviewListener;

    public FancyDialogBuilder(Activity activity) {
        this.context = activity;
    }
}
