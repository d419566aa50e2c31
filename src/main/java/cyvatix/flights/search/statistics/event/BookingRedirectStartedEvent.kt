/*
 * The analytics event sent when a redirect to book a proposal starts. It goes to Snowplow with
 * category "booking", action "redirect_started" and label "proposal", and its constructor turns
 * the booking details into the data map.
 */
package cyvatix.flights.search.statistics.event

import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.flights.search.statistics.params.BaggageOption
import cyvatix.flights.search.statistics.source.BookingSource
import cyvatix.library.util.filterNotNullValues
import cyvatix.shared.price.Price
import cyvatix.shared.statistics.api.TrackingSystemData
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The baggage option is sent as JSON text and the source as its lower-cased name. The price is
 * sent as its forAll amount, with the currency upper-cased in a separate key, e.g. "usd" becomes
 * "USD". The badge is sent as its type's name, and the gate as its id value.
 */
internal class BookingRedirectStartedEvent(
    signature: String,
    searchStatisticsId: String,
    deviceClickId: String,
    ticketSign: String,
    gateId: GateId,
    source: BookingSource,
    hasFinishTimestamp: Boolean,
    isExpired: Boolean,
    baggageOption: BaggageOption?,
    unifiedPrice: Price,
    proposalPosition: Int,
    withDiscount: Int,
    ticketPosition: Int?,
    badge: Badge?,
    cashbackAmount: Double?,
    bankCardType: List<String>?,
    rank: Int?,
) : SearchEvent(
    signature,
    mapOf(
        "search_id" to searchStatisticsId,
        "click_id" to deviceClickId,
        "ticket_signature" to ticketSign,
        "gate_id" to gateId.value,
        "source" to source.name.lowercase(),
        "has_finish_timestamp" to hasFinishTimestamp,
        "is_expired" to isExpired,
        "baggage_option" to baggageOption?.let { Json.encodeToString(it) },
        "unified_price" to unifiedPrice.forAll,
        "currency" to unifiedPrice.currency.uppercase(),
        "proposal_position" to proposalPosition,
        "with_discount" to withDiscount,
        "ticket_position" to ticketPosition,
        "badge" to badge?.type?.name,
        "cashback" to cashbackAmount,
        "bank_card_type" to bankCardType,
        "rank" to rank,
    ).filterNotNullValues(),
    TrackingSystemData.Snowplow(
        action = "redirect_started",
        category = "booking",
        label = "proposal",
    ),
)
