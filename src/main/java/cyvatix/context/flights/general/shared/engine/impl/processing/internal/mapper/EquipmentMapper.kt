/*
 * Builds equipment from a dto, matching its type to an EquipmentType constant.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.EquipmentDto
import cyvatix.context.flights.general.shared.engine.model.Equipment
import cyvatix.context.flights.general.shared.engine.modelids.EquipmentCode
import cyvatix.context.flights.general.shared.engine.modelids.EquipmentType

/**
 * An unknown vehicle type is taken for a plane.
 */
internal object EquipmentMapper {
    /**
     * The type matches an enum name ignoring case, so "plane" gives PLANE. A null type matches
     * nothing and also falls back to PLANE.
     */
    fun map(dto: EquipmentDto): Equipment = Equipment(
        code = EquipmentCode(dto.code),
        type = EquipmentType.values().find { it.name.equals(dto.type, ignoreCase = true) } ?: EquipmentType.PLANE,
        name = dto.name,
    )
}
