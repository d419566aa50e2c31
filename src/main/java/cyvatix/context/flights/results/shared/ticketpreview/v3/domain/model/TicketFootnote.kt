package cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model

import cyvatix.context.flights.general.shared.engine.modelids.FlightSign

/**
 * A footnote of a ticket, at [index] in the ticket's footnotes, with the flights it marks.
 */
data class TicketFootnote(
    val index: Int,
    val footnote: FlightFootnote,
    val flights: List<FlightSign>,
)
