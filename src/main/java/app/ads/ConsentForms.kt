/*
 * The work runs in two asynchronous steps: the consent info update, then the form. A failed update
 * answers directly, while a successful one leaves the answer to ConsentFormDismissListener.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Refreshes the UMP consent state and shows the form if one is required; the callback gets the
 * status string of ConsentFormDismissListener, or "Error: ..." when the refresh fails.
 */
fun showConsentForm(context: Context, callback: Function1<String, Any?>) {
    // Without an Activity, no update is requested and the callback gets "Error: no activity" at
    // once.
    if (context !is Activity) {
        callback("Error: no activity")
        return
    }
    val activity: Activity = context
    ConsentManager.getInstance(activity).consentInformation.requestConsentInfoUpdate(
        activity,
        ConsentRequestParameters.Builder().build(),
        { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentFormDismissListener(activity, callback)) },
        { error -> callback("Error: " + error.message) }
    )
}
