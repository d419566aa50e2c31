/*
 * Baggage allowance as a piece count and an optional weight.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class BaggageDto(
    val count: Int,
    val weight: Int?,
)
