/*
 * An aircraft given as code, type and an optional name.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class EquipmentDto(
    val code: String,
    val type: String,
    val name: String?,
)
