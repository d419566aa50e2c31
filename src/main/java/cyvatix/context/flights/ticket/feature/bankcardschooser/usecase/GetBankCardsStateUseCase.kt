/*
 * Builds the chooser's BankCardsState for one ticket. It reads the ticket's stored state, finds
 * the ticket in its search's result, and maps the ticket's proposals into offers using the
 * result's gates. The repository and the search result are read on every call, so each call
 * reflects the current filters.
 */
package cyvatix.context.flights.ticket.feature.bankcardschooser.usecase

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.general.shared.engine.usecase.result.GetSearchResultUseCase
import cyvatix.context.flights.ticket.feature.bankcardschooser.BankCardsState
import cyvatix.context.flights.ticket.shared.adapter.v2.features.offer.OfferMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.FindTicketBySignUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.repository.TicketRepository

/**
 * The open ticket [ticketSign] for the chooser; its offers are all of the ticket's, before the
 * bank-card filter.
 */
class GetBankCardsStateUseCase(
    private val ticketSign: TicketSign,
    private val ticketRepository: TicketRepository,
    private val getSearchResult: GetSearchResultUseCase,
    private val findTicketBySign: FindTicketBySignUseCase,
    private val offerMapper: OfferMapper,
) {
    /**
     * Throws IllegalStateException if the search result has no ticket with this sign. Excluded
     * cards default to empty when no bank card filter is set. All offers are sorted by
     * unifiedPrice before mapping, and the main offer is mapped on its own.
     */
    operator fun invoke(): BankCardsState {
        val state = ticketRepository.get(ticketSign)
        val result = getSearchResult(state.searchSign)
        val ticket = checkNotNull(findTicketBySign(result, ticketSign))
        return BankCardsState(
            ticketSign = ticketSign,
            selectedOfferType = state.offerType,
            ticketFilters = state.filters,
            excludedBankCards = state.filters.bankCardsFilter?.excludedBankCards.orEmpty(),
            allOffers = ticket.proposals.all.sortedBy { it.unifiedPrice }.map { offerMapper(it, result.gates) },
            mainOffer = offerMapper(ticket.proposals.main, result.gates),
        )
    }
}
