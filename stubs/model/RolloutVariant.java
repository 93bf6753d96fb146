// Stand-in for Crashlytics' report model RolloutVariant.
package model;

public class RolloutVariant {
    public RolloutVariant(String rolloutId, String variantId) {
    }
}
