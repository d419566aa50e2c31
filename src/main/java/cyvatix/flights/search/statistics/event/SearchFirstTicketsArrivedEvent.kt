/*
 * Builds the search event for the first tickets that arrive, reported to Snowplow as action
 * arrived, category search, label first_tickets. Each ticket field is flattened into its own text
 * list.
 */
package cyvatix.flights.search.statistics.event

import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.shared.price.Price
import cyvatix.shared.statistics.api.TrackingSystemData

internal class SearchFirstTicketsArrivedEvent(
    searchSign: SearchSign,
    tickets: List<SimplifiedTicket>,
    arrivalCounter: Int,
) : SearchEvent(
    searchSign = searchSign,
    data = mapOf(
        "ticket_signatures" to tickets.joinToString { it.sign.value },
        "main_airlines" to tickets.joinToString { it.mainOperatingCarrier.value },
        "main_gate_ids" to tickets.joinToString { it.mainGate.value },
        "unified_prices" to tickets.joinToString { it.unifiedPrice.forAll.toLong().toString() },
        "main_badges" to tickets.joinToString { it.mainBadge?.type?.name ?: "null" },
        "arrival_counter" to arrivalCounter,
    ),
    trackingSystems = arrayOf(
        TrackingSystemData.Snowplow(
            action = "arrived",
            category = "search",
            label = "first_tickets",
        ),
    ),
) {
    // Reduced view of a ticket from which the event's lists are built.
    data class SimplifiedTicket(
        val sign: TicketSign,
        val mainOperatingCarrier: CarrierIata,
        val mainMarketingCarrier: CarrierIata?,
        val mainGate: GateId,
        val unifiedPrice: Price,
        val mainBadge: Badge?,
    )
}
