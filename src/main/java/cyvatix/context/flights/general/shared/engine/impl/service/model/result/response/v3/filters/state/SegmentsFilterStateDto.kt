/*
 * Filter state for segments: arrival and departure time ranges, arrival and departure airports,
 * durations and arrival dates. Each is a list and each is null by default.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.v3.filters.state

data class SegmentsFilterStateDto(
    val arrivalTime: List<TimeFilterStateDto>? = null,
    val airportsArrival: List<String>? = null,
    val airportsDeparture: List<String>? = null,
    val duration: List<DurationFilterStateDto>? = null,
    val arrivalDate: List<String>? = null,
    val departureTime: List<TimeFilterStateDto>? = null,
)
