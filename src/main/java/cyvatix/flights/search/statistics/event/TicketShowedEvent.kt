/*
 * Builds the tracking event sent when a ticket is shown in the listing, reported to Snowplow as
 * showed/listing/ticket. The constructor fills a mutable map with ticket, price, badge and tag
 * data. It then adds the cashback and card-price keys only when their values are present, and
 * passes the result with the search signature to SearchEvent.
 */
package cyvatix.flights.search.statistics.event

import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.model.tags.ProposalTag
import cyvatix.context.flights.general.shared.engine.model.tags.TicketTag
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.flights.search.statistics.internal.mapper.ClientBadgeNameMapper
import cyvatix.flights.search.statistics.model.TopProductivity
import cyvatix.flights.search.statistics.params.BaggageOption
import cyvatix.shared.statistics.api.TrackingSystemData
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * baggageOption and topProductivities are each serialized to a JSON string with kotlinx Json, so a
 * null baggageOption becomes the string null rather than a missing key. Other nullable arguments,
 * such as ticketPosition, secondUnifiedPrice, seatsAvailable, chunkId, score and source, stay in
 * the map with null values.
 */
internal class TicketShowedEvent(
    searchSign: String,
    ticketSign: String,
    isSearchFinished: Boolean,
    mainAirline: String,
    airlines: List<CarrierIata>,
    ticketPosition: Int?,
    mainGateId: String,
    gateIds: List<GateId>,
    flightCount: Int,
    upSellAvailable: Boolean,
    baggageOption: BaggageOption?,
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
    renderCounter: Int,
    isSearchResultsExpired: Boolean,
    seatsAvailable: Int?,
    chunkId: String?,
    topProductivities: List<TopProductivity>,
    cashback: Double?,
    source: String?,
    offerWithWwCardPrice: Double?,
    offerWithRuCardPrice: Double?,
) : SearchEvent(
    searchSign,
    mutableMapOf(
        "ticket_signature" to ticketSign,
        "main_airline" to mainAirline,
        "airlines" to airlines.map(CarrierIata::value),
        "ticket_position" to ticketPosition,
        "main_gate_id" to mainGateId,
        "gate_ids" to gateIds.map(GateId::value),
        "flights_count" to flightCount,
        "baggage_upsell_available" to upSellAvailable,
        "baggage_option" to Json.encodeToString(baggageOption),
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
        "is_search_finished" to isSearchFinished,
        "main_badge" to mainBadge?.let(::badgeName),
        "seats_available" to seatsAvailable,
        "chunk_id" to chunkId,
        "top_productivities" to Json.encodeToString(topProductivities),
        "score" to score,
        "source" to source,
    ).apply {
        // A mutableMapOf is needed so these keys can be added after construction. Each key is put
        // only when its value is non-null: for example, cashback = 150.0 yields a cashback entry
        // of 150.0, while a null cashback leaves no cashback key at all instead of a null value.
        if (cashback != null) {
            put("cashback", cashback)
        }
        // The same rule applies to the card prices: min_price_russian_card is written only when
        // offerWithRuCardPrice is set.
        if (offerWithRuCardPrice != null) {
            put("min_price_russian_card", offerWithRuCardPrice)
        }
        // offerWithWwCardPrice feeds min_price_foreign_card under the same non-null condition.
        if (offerWithWwCardPrice != null) {
            put("min_price_foreign_card", offerWithWwCardPrice)
        }
    },
    TrackingSystemData.Snowplow(
        action = "showed",
        category = "listing",
        label = "ticket"
    )
)

/**
 * Server badges report their own type, and client badges are named by ClientBadgeNameMapper. A
 * null name is dropped from ticket_badges by mapNotNull but kept as the main_badge value.
 */
private fun badgeName(badge: Badge) = when (badge) {
    is Badge.Server -> badge.type
    is Badge.Client -> ClientBadgeNameMapper.map(badge)
}
