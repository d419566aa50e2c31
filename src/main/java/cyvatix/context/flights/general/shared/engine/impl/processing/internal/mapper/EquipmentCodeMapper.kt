/*
 * Wraps an equipment code string as an EquipmentCode, unchanged.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.modelids.EquipmentCode

internal object EquipmentCodeMapper {
    fun map(value: String): EquipmentCode = EquipmentCode(value)
}
