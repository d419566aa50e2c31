/*
 * Wraps a chunk's soft tickets in a single list field.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class SoftTicketsDto(
    val tickets: List<TicketDto>,
)
