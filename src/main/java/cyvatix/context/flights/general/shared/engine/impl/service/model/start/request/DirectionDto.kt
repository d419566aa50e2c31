/*
 * One direction of a search start: origin, destination and date, all strings as DirectionDtoMapper
 * fills them.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.start.request

data class DirectionDto(
    val origin: String,
    val destination: String,
    val date: String,
)
