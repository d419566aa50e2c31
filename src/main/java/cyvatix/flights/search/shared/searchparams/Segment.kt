/*
 * One leg of a search: its date, plus its origin and destination, each with a location type.
 */
package cyvatix.flights.search.shared.searchparams

import cyvatix.shared.places.LocationIata
import cyvatix.shared.places.LocationType
import java.time.LocalDate

data class Segment(
    val date: LocalDate,
    val origin: LocationIata,
    val originType: LocationType,
    val destination: LocationIata,
    val destinationType: LocationType,
)
