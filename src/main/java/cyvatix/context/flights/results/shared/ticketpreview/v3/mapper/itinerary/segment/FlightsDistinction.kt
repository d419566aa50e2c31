package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

import cyvatix.context.flights.general.shared.engine.model.Carrier

/**
 * What makes flights show as different carriers.
 */
internal data class FlightsDistinction(
    val footnote: Int?,
    val operatingCarrier: Carrier,
    val marketingCarrier: Carrier?,
)
