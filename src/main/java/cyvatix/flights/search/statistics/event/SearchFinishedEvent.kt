/*
 * The analytics event for a finished search: its ticket counts and, when known, the signature and
 * price of the cheapest ticket and of the cheapest ticket with baggage. It goes to Snowplow with
 * category and label "search" and action "finished".
 */
package cyvatix.flights.search.statistics.event

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.shared.price.Price
import cyvatix.shared.statistics.api.TrackingSystemData

internal class SearchFinishedEvent(
    searchSign: String,
    results: ResultsStatInfo,
    cheapestTicket: TicketInfo?,
    cheapestBaggageTicket: TicketInfo?,
) : SearchEvent(
    searchSign,
    mapOf(
        "tickets" to results.tickets,
        "direct_tickets" to results.directTickets,
        "total_tickets" to results.totalTicketsAmount,
        "geo_restricted_tickets" to results.geoRestrictedTicketsAmount,
        "sales_restricted_tickets" to results.salesRestrictedTicketsAmount,
        "cheapest_ticket_signature" to cheapestTicket?.signature?.value,
        "cheapest_ticket_price" to cheapestTicket?.unifiedPrice?.forAll,
        "cheapest_baggage_ticket_signature" to cheapestBaggageTicket?.signature?.value,
        "cheapest_baggage_ticket_price" to cheapestBaggageTicket?.unifiedPrice?.forAll,
    ),
    TrackingSystemData.Snowplow(
        action = "finished",
        category = "search",
        label = "search",
    ),
) {
    /**
     * The ticket counts for the event, each sent under its own key, e.g. totalTicketsAmount as
     * total_tickets.
     */
    data class ResultsStatInfo(
        val tickets: Int,
        val directTickets: Int,
        val totalTicketsAmount: Int,
        val geoRestrictedTicketsAmount: Int,
        val salesRestrictedTicketsAmount: Int,
    )

    /**
     * A ticket as the event reports it: the signature's value and the price's forAll amount. A
     * null TicketInfo sends null under both keys.
     */
    data class TicketInfo(
        val signature: TicketSign,
        val unifiedPrice: Price,
    )
}
