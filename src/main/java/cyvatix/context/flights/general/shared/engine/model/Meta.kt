/*
 * Ticket counts as plain ints: filtered, total and direct.
 */
package cyvatix.context.flights.general.shared.engine.model

data class Meta(
    val filteredTicketsCount: Int,
    val totalTicketsCount: Int,
    val directTicketsCount: Int,
)
