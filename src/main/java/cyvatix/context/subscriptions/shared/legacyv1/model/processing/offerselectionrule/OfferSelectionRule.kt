package cyvatix.context.subscriptions.shared.legacyv1.model.processing.offerselectionrule

import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Offer

/**
 * Picks one offer of a legacy ticket's offers (by gate, then by fare).
 */
interface OfferSelectionRule {
    /**
     * A null result is allowed, so callers must handle having no offer.
     */
    fun applyTo(offers: Map<String, Map<String, Offer>>): Offer?
}
