/*
 * Reads the current brand-ticket result for a search and placement once, without observing later
 * changes.
 */
package cyvatix.context.flights.results.shared.brandticket.usecase

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.results.shared.brandticket.model.BrandTicketData
import cyvatix.context.flights.results.shared.brandticket.repository.BrandTicketDataRepository
import cyvatix.shared.ads.core.domain.entity.Placement
import cyvatix.shared.asyncresult.AsyncResult
import cyvatix.shared.asyncresult.Uninitialized

/**
 * Shares BrandTicketDataRepository with the observe and set use cases, so it sees their writes.
 */
class GetBrandTicketDataUseCase(
    private val repository: BrandTicketDataRepository,
) {
    /**
     * A missing entry becomes Uninitialized, so callers get an AsyncResult, never null.
     */
    operator fun invoke(sign: SearchSign, placement: Placement<*, *>): AsyncResult<BrandTicketData> =
        repository.getOrNull(sign, placement) ?: Uninitialized
}
