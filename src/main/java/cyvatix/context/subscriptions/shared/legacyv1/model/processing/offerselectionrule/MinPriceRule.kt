/*
 * Flattens the nested map of offers into one list and returns the offer with the lowest
 * unifiedPrice, the first one on ties, or null when no offers exist.
 */
package cyvatix.context.subscriptions.shared.legacyv1.model.processing.offerselectionrule

import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Offer

object MinPriceRule : OfferSelectionRule {
    override fun applyTo(offers: Map<String, Map<String, Offer>>): Offer? =
            offers.entries.fold(mutableListOf<Offer>()) { list, proposalsEntry ->
                list.apply { list.addAll(proposalsEntry.value.values) }
            }.minByOrNull(Offer::unifiedPrice)
}
