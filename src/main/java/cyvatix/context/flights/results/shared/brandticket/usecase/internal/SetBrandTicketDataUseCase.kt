/*
 * Writes one search's brand-ticket result into the shared BrandTicketDataRepository.
 */
package cyvatix.context.flights.results.shared.brandticket.usecase.internal

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.results.shared.brandticket.model.BrandTicketData
import cyvatix.context.flights.results.shared.brandticket.repository.BrandTicketDataRepository
import cyvatix.shared.asyncresult.AsyncResult

/**
 * checkNotNull throws IllegalStateException when data() yields null, so only a result carrying
 * BrandTicketData can be stored.
 */
class SetBrandTicketDataUseCase(
    private val repository: BrandTicketDataRepository,
) {
    /**
     * Stored under the placement that the data holds.
     */
    operator fun invoke(sign: SearchSign, data: AsyncResult<BrandTicketData>) =
        repository.set(sign, checkNotNull(data()).advertisementPlacement, data)
}
