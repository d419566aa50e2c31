/*
 * Builds the tracking event sent when a ticket's info is shown. The constructor flattens ticket,
 * price, badge and tag data into a key-value map. It hands that map, with the search signature and
 * a Snowplow descriptor, to SearchEvent. Ids and tags become plain values through
 * CarrierIata::value, GateId::value and origin, and badges become names through badgeName. The map
 * therefore holds primitives, strings and lists, plus the baggageOption map as passed in.
 */
package cyvatix.flights.search.statistics.event

import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.model.tags.ProposalTag
import cyvatix.context.flights.general.shared.engine.model.tags.TicketTag
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.flights.search.statistics.internal.mapper.ClientBadgeNameMapper
import cyvatix.flights.search.statistics.model.TopProductivity
import cyvatix.library.util.filterNotNullValues
import cyvatix.shared.statistics.api.TrackingSystemData

/**
 * All the work happens in the superclass call. The map goes through filterNotNullValues before
 * SearchEvent receives it, so nullable arguments such as mainGateId, score, cashback or requestId
 * are handled there rather than by per-key checks. The Snowplow descriptor is fixed, so every
 * instance reports action showed, category ticket and label ticket_info.
 */
internal class TicketInfoShowedEvent(
    searchSign: String,
    ticketSign: String,
    isSearchFinished: Boolean,
    mainAirline: String,
    airlines: List<CarrierIata>,
    ticketPosition: Int?,
    mainGateId: String?,
    gateIds: List<GateId>,
    flightCount: Int,
    upSellAvailable: Boolean,
    baggageOption: Map<String, Any>,
    price: Long,
    unifiedPrice: Long,
    secondUnifiedPrice: Long?,
    currency: String,
    flightsTimeBySegments: List<List<List<Long>>>,
    layoversCount: Int,
    layoversLength: Long,
    bagdes: List<Badge>,
    mainBadge: Badge?,
    tags: List<TicketTag>,
    mainProposalTags: List<ProposalTag>,
    rating: Float,
    popularity: Double,
    score: Double?,
    source: String?,
    renderCounter: Int,
    isSearchResultsExpired: Boolean,
    topProductivities: List<TopProductivity>,
    cashback: Double?,
    excludedBankCards: List<String>,
    offerWithWwCardPrice: Double?,
    offerWithRuCardPrice: Double?,
    requestId: String?,
) : SearchEvent(
    searchSign,
    mapOf(
        "ticket_signature" to ticketSign,
        "main_airline" to mainAirline,
        "airlines" to airlines.map(CarrierIata::value),
        "main_gate_id" to mainGateId,
        "gate_ids" to gateIds.map(GateId::value),
        "flights_count" to flightCount,
        "baggage_upsell_available" to upSellAvailable,
        "baggage_option" to baggageOption,
        "price" to price,
        "unified_price" to unifiedPrice,
        "second_unified_price" to secondUnifiedPrice,
        "currency" to currency,
        "flights_time" to flightsTimeBySegments,
        "layovers_count" to layoversCount,
        "layovers_length" to layoversLength,
        "ticket_badges" to bagdes.mapNotNull { badgeName(it) },
        "main_badge" to mainBadge?.let(::badgeName),
        "ticket_tags" to tags.map(TicketTag::origin),
        "main_proposal_tags" to mainProposalTags.map(ProposalTag::origin),
        "ticket_raiting" to rating,
        "ticket_popularity" to popularity,
        "render_counter" to renderCounter,
        "is_search_expired" to isSearchResultsExpired,
        "source" to source,
        "is_search_finished" to isSearchFinished,
        "score" to score,
        "ticket_position" to ticketPosition,
        "cashback" to cashback,
        "user_filtered_payment_options" to excludedBankCards,
        "min_price_russian_card" to offerWithRuCardPrice,
        "min_price_foreign_card" to offerWithWwCardPrice,
        "request_id" to requestId
    ).filterNotNullValues(),
    TrackingSystemData.Snowplow(
        action = "showed",
        category = "ticket",
        label = "ticket_info"
    )
)

/**
 * Server badges report their own type, and client badges are named by ClientBadgeNameMapper. A
 * null result is dropped from ticket_badges by mapNotNull, while for main_badge it becomes that
 * entry's value before the map is filtered.
 */
private fun badgeName(badge: Badge) = when (badge) {
    is Badge.Server -> badge.type
    is Badge.Client -> ClientBadgeNameMapper.map(badge)
}
