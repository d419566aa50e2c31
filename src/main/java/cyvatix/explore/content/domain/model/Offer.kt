/*
 * One ticket offer in domain form: the price value, route codes and airline, dates as LocalDate, a
 * creation time and total duration as java.time values, a ticket sign, and its segments.
 */
package cyvatix.explore.content.domain.model

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

data class Offer(
    val value: Int,
    val tripClassType: String,
    val showToAffiliates: Boolean,
    val returnDate: LocalDate?,
    val originIata: String,
    val numberOfChanges: Int,
    val gate: String,
    val createdAt: LocalDateTime,
    val duration: Duration,
    val distance: Int,
    val destinationIata: String,
    val departDate: LocalDate,
    val isActual: Boolean,
    val isConvenient: Boolean,
    val ticketSign: TicketSign,
    val segments: List<Segment>,
    val airline: String,
)
