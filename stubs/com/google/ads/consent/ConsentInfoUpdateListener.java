// Stand-in for the legacy Consent SDK's ConsentInfoUpdateListener.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus status);

    void onFailedToUpdateConsentInfo(String reason);
}
