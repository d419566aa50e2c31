/*
 * One flight as the engine sees it, exposed only through read-only properties. Departure and
 * arrival are ZonedDateTime values, so comparing times of flights in different zones goes by the
 * actual instant.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.context.flights.general.shared.engine.modelids.FlightNumber
import cyvatix.context.flights.general.shared.engine.modelids.FlightSign
import cyvatix.shared.places.Airport
import java.time.ZonedDateTime

interface Flight {
    val signature: FlightSign
    val origin: Airport
    val destination: Airport
    val departureDateTime: ZonedDateTime
    val arrivalDateTime: ZonedDateTime
    val carrier: Carrier
    val flightNumber: FlightNumber
    val equipment: Equipment
    val technicalStops: List<TechnicalStop>
    val tags: List<FlightTag>
}
