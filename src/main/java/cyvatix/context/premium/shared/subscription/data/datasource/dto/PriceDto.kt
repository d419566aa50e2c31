/*
 * An amount as a Double with its currency as a string, which PriceMapper parses.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class PriceDto(val value: Double, val currency: String)
