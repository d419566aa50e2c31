/*
 * An alliance listed in a result chunk, with a numeric id and a name.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class AllianceDto(
    val id: Int,
    val name: String,
)
