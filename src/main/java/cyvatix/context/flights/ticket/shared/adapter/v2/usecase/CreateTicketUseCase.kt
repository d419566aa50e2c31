package cyvatix.context.flights.ticket.shared.adapter.v2.usecase

import cyvatix.context.flights.general.shared.engine.usecase.result.GetSearchResultOrNullUseCase
import cyvatix.context.flights.ticket.shared.adapter.v2.mapper.TicketMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.filter.FilterProposalsUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.model.Ticket
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketState
import cyvatix.context.flights.ticket.shared.service.data.exception.SearchExpiredException
import cyvatix.shared.asyncresult.AsyncResult
import cyvatix.shared.asyncresult.Fail
import cyvatix.shared.asyncresult.Success

/**
 * The open ticket from the engine's result of its search, its proposals filtered by the ticket's
 * filters; a failed ticket service answer fails it, keeping the ticket.
 */
class CreateTicketUseCase(
    private val getSearchResultOrNull: GetSearchResultOrNullUseCase,
    private val findTicketBySign: FindTicketBySignUseCase,
    private val filterProposals: FilterProposalsUseCase,
    private val ticketMapper: TicketMapper,
) {
    operator fun invoke(state: TicketState): AsyncResult<Ticket> {
        val result = getSearchResultOrNull(state.searchSign)
        val ticket = result?.let { findTicketBySign(it, state.ticketSign) }
            ?: return Fail(SearchExpiredException(), state.ticket())
        val filtered = filterProposals(ticket, state.offerType, state.filters)
        val mapped = ticketMapper(filtered, result.gates, state.offerType, state.blet())
        return (state.blet as? Fail)?.let { Fail(it.error, mapped) } ?: Success(mapped)
    }
}
