/*
 * An aircraft with a typed code, a typed type and an optional name.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.context.flights.general.shared.engine.modelids.EquipmentCode
import cyvatix.context.flights.general.shared.engine.modelids.EquipmentType

data class Equipment(
    val code: EquipmentCode,
    val type: EquipmentType,
    val name: String?,
)
