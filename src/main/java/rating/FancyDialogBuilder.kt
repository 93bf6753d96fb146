/*
 * A plain mutable holder that FancyDialog reads its settings from. context keeps the activity
 * passed in. With no listener set, closing the dialog reports to no one.
 */
package rating

import android.app.Activity
import android.content.Context

/**
 * Settings of the rating dialog. [style] is the least number of stars that counts as a good rating
 * (a good rating opens the app's store page); [position] puts the dialog at the top (1), centre (2)
 * or bottom (3) of the screen; [reviewListener] hears (dialog, stars, askAgain) when the dialog
 * closes through one of its buttons.
 */
class FancyDialogBuilder(activity: Activity) {
    val context: Context = activity
    var style = 4
    var position = 2
    var reviewListener: ((FancyDialog, Float, Boolean) -> Unit)? = null
}
