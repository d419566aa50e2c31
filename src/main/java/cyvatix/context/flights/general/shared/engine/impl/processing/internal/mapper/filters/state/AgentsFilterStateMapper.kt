/*
 * Converts gate id integers from filter state into a set of GateId, so duplicate ids collapse into
 * one entry.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.GateIdMapper
import cyvatix.context.flights.general.shared.engine.modelids.GateId

internal object AgentsFilterStateMapper {
    fun map(dto: List<Int>): Set<GateId> {
        return dto.map { gateId ->
            GateIdMapper.map(gateId)
        }.toSet()
    }
}
