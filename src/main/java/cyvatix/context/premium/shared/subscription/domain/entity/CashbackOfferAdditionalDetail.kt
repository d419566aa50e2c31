/*
 * A titled list of string values, held in an offer's details.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class CashbackOfferAdditionalDetail(val title: String, val values: List<String>)
