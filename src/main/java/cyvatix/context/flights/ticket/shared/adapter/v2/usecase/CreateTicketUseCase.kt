package cyvatix.context.flights.ticket.shared.adapter.v2.usecase

import cyvatix.context.flights.general.shared.engine.usecase.result.GetSearchResultOrNullUseCase
import cyvatix.context.flights.ticket.shared.adapter.v2.mapper.TicketMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.filter.FilterProposalsUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.filter.BankCardsFilter
import cyvatix.context.flights.ticket.shared.details.model.domain.model.Ticket
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketState
import cyvatix.context.flights.ticket.shared.service.data.exception.SearchExpiredException
import cyvatix.shared.asyncresult.AsyncResult
import cyvatix.shared.asyncresult.Fail
import cyvatix.shared.asyncresult.Success

/**
 * The open ticket from the engine's result of its search, its proposals and the ticket service's
 * offers filtered by the ticket's filters; a failed ticket service answer fails it, keeping the ticket.
 */
class CreateTicketUseCase(
    private val getSearchResultOrNull: GetSearchResultOrNullUseCase,
    private val findTicketBySign: FindTicketBySignUseCase,
    private val filterProposals: FilterProposalsUseCase,
    private val ticketMapper: TicketMapper,
) {
    operator fun invoke(state: TicketState): AsyncResult<Ticket> {
        val result = getSearchResultOrNull(state.searchSign)
        // No search result, or no ticket with this sign, fails with SearchExpiredException while
        // keeping the state's last ticket value.
        val ticket = result?.let { findTicketBySign(it, state.ticketSign) }
            ?: return Fail(SearchExpiredException(), state.ticket())
        val filtered = filterProposals(ticket, state.offerType, state.filters)
        val mapped = ticketMapper(filtered, result.gates, state.offerType, state.blet()).payableWith(state.filters.bankCardsFilter)
        // Only a failed service answer fails the result; any other answer state gives Success.
        return (state.blet as? Fail)?.let { Fail(it.error, mapped) } ?: Success(mapped)
    }

    /** Without the ticket service's offers that none of the chosen cards can pay, nor their gates. */
    private fun Ticket.payableWith(filter: BankCardsFilter?): Ticket {
        filter ?: return this
        // An offer with no card list, or an empty one, counts as unpayable, because all() on an
        // empty list is true.
        val unpayable = drawerOffers.filter { offer -> offer.bankCards.orEmpty().all { it in filter.excludedBankCards } }
        // A gate is dropped if any removed offer used it, even when a kept offer shares it.
        return copy(drawerOffers = drawerOffers - unpayable.toSet(), gates = gates.filter { gate -> unpayable.none { it.gateInfo.id == gate.id } })
    }
}
