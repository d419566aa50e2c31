/*
 * An amount as a Double together with its currency code string.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class PriceDto(
    val currencyCode: String,
    val value: Double,
)
