/*
 * A plain text tag attached to a CashbackOfferV3 card.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class Tag(val text: String)
