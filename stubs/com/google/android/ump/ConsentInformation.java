// Stand-in for UMP's ConsentInformation: consent is not required and ads may be requested, unless a test's own call sets consentStatus; answers come on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    /** UMP's consent status values. */
    public static final class ConsentStatus {
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
    }

    /** Only a test's own call changes it. */
    public int consentStatus = ConsentStatus.NOT_REQUIRED;

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public boolean canRequestAds() {
        return consentStatus != ConsentStatus.REQUIRED;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        // Always NOT_REQUIRED here, while real UMP reports what the last consent info update
        // returned.
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters, OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Ignores the activity and parameters and never calls onFailure, while real UMP fetches
        // consent info over the network and may report failure.
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
