/*
 * Converts carrier code strings from filter state into a set of CarrierIata via CarrierIataMapper;
 * duplicates collapse and the set keeps first-seen order.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.CarrierIataMapper
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata

internal object AirlinesFilterStateMapper {
    fun map(dto: List<String>): Set<CarrierIata> {
        return dto.map { carrierIata ->
            CarrierIataMapper.map(carrierIata)
        }.toSet()
    }
}
