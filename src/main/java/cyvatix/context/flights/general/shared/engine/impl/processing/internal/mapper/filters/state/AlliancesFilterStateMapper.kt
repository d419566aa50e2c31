/*
 * Converts alliance id integers from filter state into a set of AllianceId using AllianceIdMapper,
 * so each repeated id appears once.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.AllianceIdMapper
import cyvatix.context.flights.general.shared.engine.modelids.AllianceId

internal object AlliancesFilterStateMapper {
    fun map(dto: List<Int>): Set<AllianceId> {
        return dto.map { allianceId ->
            AllianceIdMapper.map(allianceId)
        }.toSet()
    }
}
