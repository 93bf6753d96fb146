package ads

/** Asks the named activity (null: any) to offer consent or the upgrade. */
class AskConsentEvent(val activityName: String?)

/** A banner load has ended, loaded or failed. */
class AdsLoadedEvent

/** The purchase sheet's product list has arrived. */
class IapListEvent
