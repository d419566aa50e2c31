/*
 * Converts equipment code strings from filter state into a set of EquipmentCode via
 * EquipmentCodeMapper, so each repeated code is kept once.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.EquipmentCodeMapper
import cyvatix.context.flights.general.shared.engine.modelids.EquipmentCode

internal object EquipmentsFilterStateMapper {
    fun map(dto: List<String>): Set<EquipmentCode> {
        return dto.map { equipmentCode ->
            EquipmentCodeMapper.map(equipmentCode)
        }.toSet()
    }
}
