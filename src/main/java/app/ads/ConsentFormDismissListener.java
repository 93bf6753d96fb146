/*
 * Turns the result of a dismissed UMP consent form into one of four status strings and passes it
 * to callback: PERSONALIZED, NON_PERSONALIZED, User does not allow ads, or Error: followed by the
 * form's message. ConsentStatusCallback matches the first three literally, so their spelling must
 * stay in step with it.
 */
package app.ads;

import android.app.Activity;

import app.battery.util.BatteryUtils;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final Activity activity;

    public final kotlin.jvm.functions.Function1 callback;

    public ConsentFormDismissListener(Activity activity, kotlin.jvm.functions.Function1 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Activity activity = this.activity;
        BatteryUtils.checkNotNullParameter(activity, "$activity");
        kotlin.jvm.functions.Function1 callback = this.callback;
        BatteryUtils.checkNotNullParameter(callback, "$callback");
        // A null error means the form closed normally, and only then are the stored TCF answers
        // checked.
        if (formError == null) {
            // Consent not required and personalized-ads consent both report PERSONALIZED.
            if (ConsentManager.getInstance(activity).consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                // The personalized test runs first. It demands a superset of canShowAds' purposes,
                // so any user who passes it would also pass canShowAds.
                if (!ConsentManager.canShowPersonalizedAds(activity)) {
                    if (ConsentManager.canShowAds(activity)) {
                        // Basic consent without the personalized-ads purposes reports NON_PERSONALIZED.
                        callback.invoke("NON_PERSONALIZED");
                        return;
                    }
                    callback.invoke("User does not allow ads");
                    return;
                }
            }
            callback.invoke("PERSONALIZED");
        } else {
            callback.invoke("Error: " + formError.getMessage());
        }
    }
}
