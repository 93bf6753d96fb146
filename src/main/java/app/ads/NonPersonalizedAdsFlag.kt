/*
 * A stateless singleton; calling it with any pair of flags does nothing.
 */
package app.ads

/**
 * BillingHelper.init callback after consent was refused in the settings: billing starts, and the
 * purchase state is left to BillingHelper's own events, with no consent prompt.
 */
object NonPersonalizedAdsFlag : (Boolean, Boolean) -> Unit {
    override fun invoke(pro: Boolean, subscribed: Boolean) {}
}
