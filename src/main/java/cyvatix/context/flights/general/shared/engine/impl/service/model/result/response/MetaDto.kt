/*
 * Ticket counts of a chunk: filtered, total and direct only.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class MetaDto(
    val filteredTicketsCount: Int,
    val totalTicketsCount: Int,
    val directTicketsCount: Int,
)
