/*
 * Builds one mutable ticket from a ticket DTO. Segments are built first from the chunk's flights
 * and airports. Each proposal is then mapped against those segments, so proposal transfer terms
 * refer to the same segment objects. Missing rating and score become 0.0, and tags or filter types
 * that map to null are dropped.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableTicket
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.TicketDto
import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.tags.mapper.TicketTagMapper
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.shared.places.Airport
import cyvatix.shared.places.LocationIata

internal object TicketMapper {
    fun map(
        dto: TicketDto,
        flights: List<Flight>,
        carriers: Map<CarrierIata, Carrier>,
        language: String,
        airports: Map<LocationIata, Airport>,
        passengersCount: Int,
        chunkId: String
    ): Ticket {
        // Segments must exist before the proposals, because `ProposalMapper` takes them to map
        // transfer terms.
        val segments = dto.segments.map { TicketSegmentMapper.map(it, flights, airports) }
        // Sold-out status always starts as null. Tags default to an empty mutable list, while
        // badges and filter types default to empty lists.
        return MutableTicket(
            signature = TicketSign(dto.signature),
            segments = segments,
            proposals = MutableTicket.MutableProposals(
                dto.proposals.map { ProposalMapper.map(it, segments, flights, carriers, language, passengersCount) }
            ),
            hashsum = HashsumMapper.map(dto.hashsum),
            popularity = dto.popularity,
            rating = dto.rating ?: 0.0,
            score = dto.score ?: 0.0,
            tags = dto.tags?.mapNotNull(TicketTagMapper::map) ?: mutableListOf(),
            badges = dto.badges?.map { BadgeMapper.map(it, language) }.orEmpty(),
            filterType = dto.filteredBy.orEmpty().mapNotNull(FilterTypeMapper::map),
            chunkId = chunkId,
            soldOut = null
        )
    }
}
