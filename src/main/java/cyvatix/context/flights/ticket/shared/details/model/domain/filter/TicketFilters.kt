/*
 * Holds the ticket's chosen filters; localTicketFilters returns the bank card filter as a one-item
 * list when set, else empty.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.filter

data class TicketFilters(
    val bankCardsFilter: BankCardsFilter? = null,
) {
    fun localTicketFilters(): List<TicketFilter> = listOfNotNull(bankCardsFilter)
}
