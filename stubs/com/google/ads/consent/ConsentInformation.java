// Stand-in for Google's legacy Consent SDK: every update answers NON_PERSONALIZED.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    /** getInstance */
    public static synchronized ConsentInformation e(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /** addTestDevice */
    public void b(String deviceId) {
    }

    /** requestConsentInfoUpdate */
    public void j(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Answers before j returns; the Consent SDK waits on a network request.
        listener.onConsentInfoUpdated(ConsentStatus.NON_PERSONALIZED);
    }
}
