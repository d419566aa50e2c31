package cyvatix.flights.search.statistics.ticket

/**
 * The tickets' statistics states, per search and ticket sign.
 */
class TicketInfoStatesRepository {

    /**
     * Keyed by search sign and ticket sign together, so one ticket keeps a separate state in each
     * search. No entry is ever removed.
     */
    private val states = mutableMapOf<Pair<String, String>, TicketInfoState>()

    /**
     * Null until a state was set for this ticket in this search.
     */
    fun getTicketState(searchSign: String, ticketSign: String): TicketInfoState? = states[searchSign to ticketSign]

    fun setTicketState(searchSign: String, ticketSign: String, state: TicketInfoState) {
        states[searchSign to ticketSign] = state
    }
}
