package app.ads

/** Opens the purchase sheet in the activity with this localClassName. */
class TextHolder(val text: String?)

/** Loads the banner with personalised (true) or non-personalised ads. */
class PersonalizedAdsEvent(val value: Boolean)

/** Purchase state: adsEnabled = purchased (ads go), personalized = reattach and request ads again. */
class ConsentFlags(val adsEnabled: Boolean, val personalized: Boolean)
