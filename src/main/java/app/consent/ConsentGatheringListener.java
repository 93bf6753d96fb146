/*
 * A single-method callback that reports the end of consent gathering and its outcome in one call.
 */
package app.consent;

import com.google.android.ump.FormError;

/**
 * Told when consent gathering ends; formError is null when it ended without an error.
 */
public interface ConsentGatheringListener {
    void onConsentGatheringComplete(FormError formError);
}
