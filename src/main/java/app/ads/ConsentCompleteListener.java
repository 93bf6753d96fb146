/*
 * Adapts the UMP consent-form dismissal callback to a ConsentGatheringListener by forwarding the
 * form error unchanged.
 */
package app.ads;

import app.battery.util.BatteryUtils;
import app.consent.ConsentGatheringListener;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentCompleteListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentGatheringListener listener;

    public ConsentCompleteListener(ConsentGatheringListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentGatheringListener consentGatheringListener = this.listener;
        BatteryUtils.checkNotNullParameter(consentGatheringListener, "$onConsentGatheringCompleteListener");
        // formError is passed through as is, including null when the form closed without an error.
        consentGatheringListener.onConsentGatheringComplete(formError);
    }
}
