package cyvatix.context.flights.results.shared.brandticket.usecase

import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.explore.statistics.domain.entity.ExploreId
import io.reactivex.Completable

/**
 * Asks for the brand-ticket ads of a search and keeps its brand ticket data up to date.
 */
interface FetchBrandTicketDataUseCase {
    /**
     * source and exploreId are optional and may be null. The outcome is reported through the
     * returned Completable.
     */
    operator fun invoke(sign: SearchSign, source: SearchSource?, exploreId: ExploreId?): Completable
}
