package app.ads;

import android.app.Activity;

import app.battery.util.BatteryUtils;
import app.providers.ConsentManagerProvider;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Turns the consent form result into one status string for the callback.
 */
public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final Activity activity;

    public final y8.l_2 callback;

    public ConsentFormDismissListener(Activity activity, y8.l_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Activity activity = this.activity;
        BatteryUtils.checkNotNullParameter(activity, "$activity");
        y8.l_2 callback = this.callback;
        BatteryUtils.checkNotNullParameter(callback, "$callback");
        if (formError == null) {
            ConsentManagerProvider provider = ConsentManager.companion;
            // Consent status 1 and non-personalized consent both report PERSONALIZED.
            if (provider.getConsentManager(activity).consentInformation.getConsentStatus() != 1) {
                provider.getConsentManager(activity);
                if (!ConsentManager.hasNonPersonalizedConsent(activity)) {
                    provider.getConsentManager(activity);
                    if (ConsentManager.hasPersonalizedConsent(activity)) {
                        // Personalized-only consent reports an empty string, which
                        // ConsentStatusCallback treats as an unknown status.
                        callback.invoke("");
                        return;
                    }
                    callback.invoke("User does not allow ads");
                    return;
                }
            }
            callback.invoke("PERSONALIZED");
        } else {
            // Errors get a prefix, so they never match a known status.
            callback.invoke("Error: " + formError.getMessage());
        }
    }
}
