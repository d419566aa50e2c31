/*
 * Holds the text of a special badge.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class SpecialBadgeDto(val text: String)
