/*
 * Models one segment of a previewed ticket: its end points, total duration, flights and the
 * layovers between them.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model

import cyvatix.shared.contextstring.ContextString
import cyvatix.shared.places.LocationIata
import java.time.Duration
import java.time.LocalDateTime

data class TicketSegment(
    val origin: Point,
    val destination: Point,
    val duration: Duration,
    val flights: List<TicketFlight>,
    val layovers: List<Layover>,
) {
    /**
     * An airport with the local wall-clock time of departure or arrival there.
     */
    data class Point(
        val airport: LocationIata,
        val cityName: ContextString,
        val dateTime: LocalDateTime,
    )

    sealed class Layover {

        /**
         * isShort and dangers are given, not derived here. The results row picks the short
         * transfer string from isShort and lists every danger.
         */
        data class Transfer(
            val cityName: ContextString,
            val duration: Duration,
            val isShort: Boolean,
            val dangers: List<Danger>,
        ) : Layover() {

            sealed class Danger {
                object VisaRequired : Danger()
                object Sightseeing : Danger()
                object AirportChange : Danger()
                object Overnight : Danger()
            }
        }

        /**
         * Shown in the results row by city name only.
         */
        data class TechnicalStop(
            val cityName: ContextString,
        ) : Layover()
    }
}
