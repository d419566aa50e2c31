package cyvatix.context.flights.results.shared.results.domain.ticket

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketInformer
import cyvatix.library.util.addNotNull

/**
 * The informers of a ticket's main proposal, in display order: few seats left, found without the
 * filters named, charter, a flight leaving at night (before 6 am local time), baggage included or
 * offered by another proposal for more, and the advert's domain.
 */
fun Ticket.getTicketInformers(adDomain: String?): List<TicketInformer> = buildList {
    val main = proposals.main
    // Shown only for a known count of 5 or fewer. For example, 3 seats gives the informer, while 6
    // or an unknown count doesn't.
    addNotNull(main.availableSeatsCount?.takeIf { it <= FEW_SEATS_COUNT }?.let(TicketInformer::OnlyNTicketsAvailable))
    if (filterType.isNotEmpty()) add(TicketInformer.WithoutFilters(filterType))
    if (main.flightTerms.values.any { it.isCharter }) add(TicketInformer.Charter)
    // Every flight of the ticket is checked. Hours 0–5 count, so 05:59 is night and 06:00 isn't.
    if (allFlights.any { it.departureDateTime.hour < NIGHT_END_HOUR }) add(TicketInformer.NightFlight)
    // Only one baggage informer is shown: included baggage wins over baggage for extra pay.
    when {
        main.hasBaggage -> add(TicketInformer.Baggage)
        proposals.baggage != null -> add(TicketInformer.BaggageWithExtraPay)
    }
    addNotNull(adDomain?.let(TicketInformer::AdInformer))
}

private const val FEW_SEATS_COUNT = 5
private const val NIGHT_END_HOUR = 6
