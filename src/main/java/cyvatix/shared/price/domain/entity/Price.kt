/*
 * An amount paired with the currency code it is expressed in.
 */
package cyvatix.shared.price.domain.entity

data class Price(
    val value: Double,
    val currencyCode: CurrencyCode,
)
