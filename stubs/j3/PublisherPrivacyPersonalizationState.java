// Stand-in for Google Mobile Ads' RequestConfiguration.PublisherPrivacyPersonalizationState.
package j3;

public enum PublisherPrivacyPersonalizationState {
    DEFAULT
}
