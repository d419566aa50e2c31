/*
 * Builds the tracking event sent when the share action on a search-result ticket is clicked,
 * reported to Snowplow as click/serp/share. The constructor builds the property map inline and
 * passes it, with the search signature, straight to SearchEvent.
 */
package cyvatix.flights.search.statistics.event

import cyvatix.context.flights.general.shared.engine.model.tags.ProposalTag
import cyvatix.context.flights.general.shared.engine.model.tags.TicketTag
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.flights.search.statistics.model.TopProductivity
import cyvatix.shared.statistics.api.TrackingSystemData
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The map is passed to SearchEvent without filtering, so nullable arguments such as
 * ticketPosition, secondUnifiedPrice and source are still present as keys, holding null when
 * absent. topProductivities is encoded to a single JSON string with kotlinx Json, whereas
 * flights_time keeps the nested per-segment list as it is. Carrier and gate ids are reduced to
 * their value, and tags to their origin.
 */
internal class TicketSharingClickedEvent(
    searchSign: String,
    isSearchFinished: Boolean,
    ticketSign: String,
    mainAirline: String,
    airlines: List<CarrierIata>,
    ticketPosition: Int?,
    mainGateId: String,
    gateIds: List<GateId>,
    flightCount: Int,
    price: Long,
    unifiedPrice: Long,
    secondUnifiedPrice: Long?,
    currency: String,
    topProductivities: List<TopProductivity>,
    flightsTimeBySegments: List<List<List<Long>>>,
    layoversCount: Int,
    layoversLength: Long,
    tags: List<TicketTag>,
    rating: Float,
    popularity: Double,
    renderCounter: Int,
    source: String?,
    mainProposalTags: List<ProposalTag>,
) : SearchEvent(
    searchSign,
    mapOf(
        "is_search_finished" to isSearchFinished,
        "ticket_signature" to ticketSign,
        "main_airline" to mainAirline,
        "airlines" to airlines.map(CarrierIata::value),
        "ticket_position" to ticketPosition,
        "main_gate_id" to mainGateId,
        "gate_ids" to gateIds.map(GateId::value),
        "flights_count" to flightCount,
        "price" to price,
        "unified_price" to unifiedPrice,
        "second_unified_price" to secondUnifiedPrice,
        "currency" to currency,
        "top_productivities" to Json.encodeToString(topProductivities),
        "flights_time" to flightsTimeBySegments,
        "layovers_count" to layoversCount,
        "layovers_length" to layoversLength,
        "ticket_tags" to tags.map(TicketTag::origin),
        "ticket_raiting" to rating,
        "ticket_popularity" to popularity,
        "render_counter" to renderCounter,
        "source" to source,
        "main_proposal_tags" to mainProposalTags.map(ProposalTag::origin)
    ),
    TrackingSystemData.Snowplow(
        action = "click",
        category = "serp",
        label = "share"
    )
)
