package cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket

import cyvatix.context.flights.general.shared.engine.model.Equipment
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.library.filters.serialization.base.SerializableFilterWithoutParams

/**
 * Unchecked, drops the tickets with a flight on [equipment]; [Unknown] is an aircraft without a
 * name, shown by its code.
 */
open class EquipmentFilter(
    val equipment: Equipment,
) : SerializableFilterWithoutParams<Ticket>("equipment_${equipment.code.value}") {

    /**
     * Falls back to the code when the aircraft has no name.
     */
    val name: String get() = equipment.name ?: equipment.code.value

    /**
     * Matches by aircraft code only.
     */
    override fun isPassed(item: Ticket): Boolean =
        isEnabled || item.allFlights.none { it.equipment.code == equipment.code }

    /**
     * Built by the mapper when the aircraft's name is null.
     */
    class Unknown(equipment: Equipment) : EquipmentFilter(equipment)
}
