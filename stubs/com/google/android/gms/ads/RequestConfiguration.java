// Stand-in for Google Mobile Ads' RequestConfiguration.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    /**
     * Stores none of its arguments, unlike Google Mobile Ads' RequestConfiguration, which keeps
     * them for its getters.
     */
    public RequestConfiguration(int childDirected, int underAge, String maxRating, List<String> testDeviceIds, PublisherPrivacyPersonalizationState state) {
    }

    public enum PublisherPrivacyPersonalizationState {
        DEFAULT
    }
}
