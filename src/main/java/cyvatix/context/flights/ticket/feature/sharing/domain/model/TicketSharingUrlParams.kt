/*
 * Data for a ticket-sharing link, which toQuery turns into a URL query string.
 */
package cyvatix.context.flights.ticket.feature.sharing.domain.model

import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.shared.price.Price
import java.net.URLEncoder
import java.time.Duration
import java.time.ZonedDateTime
import kotlin.math.roundToLong

data class TicketSharingUrlParams(
    val signature: String,
    val segments: List<Segment>,
    val operatingCarrierIata: String,
    val unifiedPrice: Price,
    val searchParams: SearchParams,
    val searchTimestamp: Long?,
    val source: TicketSharingSource,
) {
    data class Segment(
        val departureDateTime: ZonedDateTime,
        val arrivalDateTime: ZonedDateTime,
        val duration: Duration,
        val origins: List<String>,
    )

    /**
     * Only signature, segments, carrier and price go into the query. Segments are joined by
     * semicolons, each written as its origins joined by dashes, a comma, then the departure date.
     * The price is rounded, so 1234.5 USD becomes "1235 USD". URLEncoder then turns the space into
     * "+" and the semicolons and commas into percent escapes.
     */
    fun toQuery(): String = listOf(
        "signature" to signature,
        "segments" to segments.joinToString(";") { "${it.origins.joinToString("-")},${it.departureDateTime.toLocalDate()}" },
        "carrier" to operatingCarrierIata,
        "price" to "${unifiedPrice.forAll.roundToLong()} ${unifiedPrice.currency}",
    ).joinToString("&") { (key, value) -> "$key=${URLEncoder.encode(value, "UTF-8")}" }
}
