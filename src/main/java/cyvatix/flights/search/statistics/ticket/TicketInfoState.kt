package cyvatix.flights.search.statistics.ticket

/**
 * What the statistics know of one ticket of a search: how many times the listing rendered it.
 */
data class TicketInfoState(
    val renderCounter: Int,
)
