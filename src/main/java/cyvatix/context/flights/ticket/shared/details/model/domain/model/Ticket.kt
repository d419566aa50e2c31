/*
 * The ticket as the screen shows it, built by TicketMapper: itinerary, main and selected offers,
 * offers left after filtering, the ticket service's drawer offers and gates, and carrier, badge,
 * tag, rating and popularity data.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.model

import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.model.tags.TicketTag

data class Ticket(
    val sign: String,
    val itinerary: List<ItinerarySegment>,
    val mainOffer: TicketOffer,
    val selectedOffer: TicketOffer,
    val filteredOffers: List<TicketOffer>,
    val drawerOffers: List<TicketOffer>,
    val gates: List<GateInfo>,
    val badges: List<Badge>,
    val mainOperatingCarrier: String,
    val allCarriers: List<TicketCarrier>,
    val tags: List<TicketTag>,
    val rating: Double,
    val popularity: Double,
)
