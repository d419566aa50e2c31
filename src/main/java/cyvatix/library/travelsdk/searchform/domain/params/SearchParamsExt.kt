/*
 * Converts search parameters held as strings and numbers (ISO dates, one-letter trip class codes,
 * integer location types) into the shared flights search model, and converts trip class and
 * passengers back. SearchParams.toV2 runs every segment, the passengers and the trip class through
 * the helpers below. Any code or number these helpers do not recognise throws
 * IllegalStateException through error(), which makes the whole conversion fail.
 */
package cyvatix.library.travelsdk.searchform.domain.params

import cyvatix.flights.search.shared.searchparams.TripClass
import cyvatix.shared.places.LocationIata
import cyvatix.shared.places.LocationType
import java.time.LocalDate

fun SearchParams.toV2(): cyvatix.flights.search.shared.searchparams.SearchParams =
    cyvatix.flights.search.shared.searchparams.SearchParams(
        segments = segments.map(Segment::toV2),
        passengers = passengers.toV2(),
        tripClass = tripClass.toV2TripClass()
    )

/**
 * LocalDate.parse accepts only yyyy-MM-dd text and throws DateTimeParseException for anything
 * else.
 */
fun Segment.toV2(): cyvatix.flights.search.shared.searchparams.Segment =
    cyvatix.flights.search.shared.searchparams.Segment(
        date = LocalDate.parse(this.date),
        origin = LocationIata(origin),
        originType = originType.toLocationType(),
        destination = LocationIata(destination),
        destinationType = destinationType.toLocationType()
    )

fun Passengers.toV2(): cyvatix.flights.search.shared.searchparams.Passengers =
    cyvatix.flights.search.shared.searchparams.Passengers(
        adults = this.adults,
        children = this.children,
        infants = this.infants
    )

/**
 * Matching is exact and case sensitive, so a lowercase "y" also fails.
 */
fun String.toV2TripClass(): TripClass {
    return when (this) {
        "Y" -> TripClass.ECONOMY
        "C" -> TripClass.BUSINESS
        "W" -> TripClass.PREMIUM_ECONOMY
        else -> error("Unknown trip class $this")
    }
}

/**
 * Both originType and destinationType go through this mapping, so one bad value fails the whole
 * segment.
 */
fun Int.toLocationType(): LocationType =
    when (this) {
        0 -> LocationType.UNDEFINED
        1 -> LocationType.CITY
        2 -> LocationType.AIRPORT
        else -> error("Unknown location type $this")
    }

/**
 * For economy, premium economy and business this reverses toV2TripClass, so "W" maps to
 * PREMIUM_ECONOMY and back to "W".
 */
fun TripClass.toV1(): String =
    when (this) {
        TripClass.ECONOMY -> "Y"
        TripClass.PREMIUM_ECONOMY -> "W"
        TripClass.BUSINESS -> "C"
        TripClass.FIRST_CLASS -> "W"
    }

fun cyvatix.flights.search.shared.searchparams.Passengers.toV1(): Passengers {
    return Passengers(adults, children, infants)
}
