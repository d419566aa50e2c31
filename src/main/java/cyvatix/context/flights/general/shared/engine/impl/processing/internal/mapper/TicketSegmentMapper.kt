/*
 * Builds a ticket segment from its DTO. The segment's flights are picked out of the chunk's flight
 * list by index, and transfers are then derived from those flights and the airport lookup. Missing
 * segment tags become an empty list.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.tool.FlightsExtractor
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.SegmentDto
import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.SegmentTag
import cyvatix.context.flights.general.shared.engine.model.TicketSegment
import cyvatix.shared.places.Airport
import cyvatix.shared.places.LocationIata

internal object TicketSegmentMapper {
    fun map(dto: SegmentDto, flights: List<Flight>, airports: Map<LocationIata, Airport>): TicketSegment {
        // The same extracted flight list goes to `TransfersMapper`, so transfers are computed from
        // this segment's flights in index order.
        val segmentFlights = FlightsExtractor.extract(dto.flightsIndexes, flights)
        return TicketSegment(
            flights = segmentFlights,
            transfers = TransfersMapper.map(dto.transfers, segmentFlights, airports),
            tags = dto.tags?.map(::SegmentTag).orEmpty()
        )
    }
}
