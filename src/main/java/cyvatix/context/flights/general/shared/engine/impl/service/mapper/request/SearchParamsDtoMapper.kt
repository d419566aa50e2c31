/*
 * Builds the search request DTO from shared search parameters. It maps each segment to a direction
 * in the same order, and it hands passengers and trip class to their own mappers.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.mapper.request

import cyvatix.context.flights.general.shared.engine.impl.service.model.start.request.SearchParamsDto
import cyvatix.flights.search.shared.searchparams.SearchParams

object SearchParamsDtoMapper {

  fun map(params: SearchParams): SearchParamsDto {
    return SearchParamsDto(
      directions = params.segments.map(DirectionDtoMapper::map),
      passengers = PassengersDtoMapper.map(params.passengers),
      tripClass = TripClassDtoMapper.map(params.tripClass),
    )
  }
}
