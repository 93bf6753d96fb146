// Stand-in for UMP's ConsentInformation: consent is not required and ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public static final int NOT_REQUIRED = 1;

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public boolean canRequestAds() {
        return true;
    }

    public int getConsentStatus() {
        return NOT_REQUIRED;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters, OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
