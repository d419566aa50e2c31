/*
 * Builds one server direction from a search segment. Origin and destination pass through their
 * value fields, and the date becomes a string through LocalDateMapper, the same form that mapper
 * parses back.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.mapper.request

import cyvatix.context.flights.general.shared.engine.impl.service.mapper.date.LocalDateMapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.request.DirectionDto
import cyvatix.flights.search.shared.searchparams.Segment

object DirectionDtoMapper {
    fun map(segment: Segment): DirectionDto = DirectionDto(
        origin = segment.origin.value,
        destination = segment.destination.value,
        date = LocalDateMapper.map(segment.date),
    )
}
