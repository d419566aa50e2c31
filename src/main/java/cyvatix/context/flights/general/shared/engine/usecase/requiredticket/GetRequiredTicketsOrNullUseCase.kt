/*
 * Forwards to the repository's getOrNull, so callers must handle a null list. Use
 * GetRequiredTicketsUseCase where a non-null list is expected.
 */
package cyvatix.context.flights.general.shared.engine.usecase.requiredticket

import cyvatix.context.flights.general.shared.engine.model.RequiredTicket
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.repository.RequiredTicketsRepository

class GetRequiredTicketsOrNullUseCase(
    private val requiredTicketsRepository: RequiredTicketsRepository,
) {
    operator fun invoke(searchSign: SearchSign): List<RequiredTicket>? = requiredTicketsRepository.getOrNull(searchSign)
}
