/*
 * Turns flights, each paired with an optional footnote number, into a carriers view state with one
 * entry per pair. Each entry uses the marketing carrier's code when it is set and the operating
 * carrier's code otherwise.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketFlight
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.carriers.CarriersViewState

/**
 * Keeps list order and size, and an empty list gives no carriers. The destructuring takes the
 * flight and the footnote as FlightWithFootnote's first two components.
 */
internal fun CarriersViewState(
    flights: List<FlightWithFootnote>
): CarriersViewState = CarriersViewState(
    carriers = flights.map { (flight, footnote) ->
        CarrierViewState(flight.carrier.code, flight.vehicle, footnote)
    }
)

// Marketing carrier takes precedence, falling back to the operating one
internal val TicketFlight.carrier: Carrier
    get() = marketingCarrier ?: operatingCarrier
