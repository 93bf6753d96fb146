package app.ads

/** Opens the purchase sheet in the activity with this localClassName. */
class ShowPurchaseEvent(val text: String?)

/** Loads the banner with personalised (true) or non-personalised ads. */
class PersonalizedAdsEvent(val value: Boolean)

/** Purchase state: purchased = ads go, personalized = reattach and request ads again. */
class PurchaseStateEvent(val purchased: Boolean, val personalized: Boolean)
