/*
 * Builds gate info from a ticket service agent: its numeric id becomes a GateId string, a missing
 * title becomes an empty name, and the link and airline flag pass through unchanged.
 */
package cyvatix.context.flights.ticket.shared.service.data.mapper

import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.ticket.shared.details.model.domain.model.GateInfo
import cyvatix.context.ticket.shared.service.ApiBletQuery

object GateInfoMapper {
    fun GateInfo(dto: ApiBletQuery.Agent): GateInfo = GateInfo(
        id = GateId(dto.id.toString()),
        name = dto.title.orEmpty(),
        isAssisted = dto.isAssisted,
        link = dto.link,
        isAirline = dto.isAirline,
    )
}
