package ads;

/**
 * Asks the main screen to check the purchase state and, for a user who is not premium, to ask for
 * ad consent again.
 */
public final class PurchaseCheckEvent {
}
