package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketFlight

/**
 * A flight with the number of the footnote that marks it, if any.
 */
internal data class FlightWithFootnote(
    val flight: TicketFlight,
    val footnoteIndex: Int?,
)
