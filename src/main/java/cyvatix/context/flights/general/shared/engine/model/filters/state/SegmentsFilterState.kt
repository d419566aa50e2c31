/*
 * One entry of FiltersState.segments, holding the filter values for one segment: departure and
 * arrival times, origin and destination airports, trip durations and arrival dates. A null field
 * means that filter is not set.
 */
package cyvatix.context.flights.general.shared.engine.model.filters.state

import cyvatix.shared.places.LocationIata
import java.time.LocalDate

data class SegmentsFilterState(
    val arrivalTime: List<TimeFilterState>? = null,
    val originAirports: Set<LocationIata>? = null,
    val destinationAirports: Set<LocationIata>? = null,
    val tripDuration: List<DurationFilterState>? = null,
    val arrivalDate: List<LocalDate>? = null,
    val departureTime: List<TimeFilterState>? = null,
)
