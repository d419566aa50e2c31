package cyvatix.context.flights.general.shared.starter.domain.usecase.start

import cyvatix.context.flights.general.shared.engine.SearchApi
import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.general.shared.starter.domain.usecase.UpdateRequiredTicketsUseCase

internal class RestartForegroundSearchUseCase(
    private val searchApi: SearchApi,
    private val updateRequiredTickets: UpdateRequiredTicketsUseCase,
) {
    /**
     * Starts a new search with the old one's params, from the new source or else the old one; the
     * selected ticket is required in the new search. Null when the old search is gone.
     */
    operator fun invoke(
        oldSearchSign: SearchSign,
        selectedTicketSign: TicketSign?,
        newSearchSource: SearchSource?,
    ): SearchSign? {
        // When the old params are gone, nothing is started.
        val old = searchApi.searchRepository.startParams.getOrNull(oldSearchSign) ?: return null
        // A null [newSearchSource] keeps the old search's source.
        val newSearchSign = searchApi.startSearch(old.params, newSearchSource ?: old.source)
        // Runs after the start, because it needs the new sign; a null ticket sign is passed on as
        // is.
        updateRequiredTickets(newSearchSign, selectedTicketSign)
        return newSearchSign
    }
}
