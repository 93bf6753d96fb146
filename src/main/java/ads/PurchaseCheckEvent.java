package ads;

/**
 * The event MainActivity.checkPurchaseThenShowConsent subscribes to.
 */
public final class PurchaseCheckEvent {
}
