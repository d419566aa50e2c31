/*
 * Exposes the repository's Observable of required tickets for a sign. It watches the same data
 * source that add, remove and set write to.
 */
package cyvatix.context.flights.general.shared.engine.usecase.requiredticket

import cyvatix.context.flights.general.shared.engine.model.RequiredTicket
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.repository.RequiredTicketsRepository
import io.reactivex.Observable

class ObserveRequiredTicketsUseCase(
    private val requiredTicketsRepository: RequiredTicketsRepository,
) {
    operator fun invoke(searchSign: SearchSign): Observable<List<RequiredTicket>> =
        requiredTicketsRepository.observe(searchSign)
}
