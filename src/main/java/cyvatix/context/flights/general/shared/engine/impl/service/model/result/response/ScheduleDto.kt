/*
 * A dateTime string with the signatures of the tickets listed for it.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class ScheduleDto(
    val ticketSignatures: List<String>,
    val dateTime: String,
)
