/*
 * What FlightSearchService.start sends: directions, passenger counts and the trip class string.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.start.request

data class SearchParamsDto(
    val directions: List<DirectionDto>,
    val passengers: PassengersDto,
    val tripClass: String,
)
