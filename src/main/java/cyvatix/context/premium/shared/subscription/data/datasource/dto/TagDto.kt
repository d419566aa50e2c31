/*
 * A tag text, used by CashbackOfferV3Dto.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class TagDto(val text: String)
