/*
 * Reads the BrandTicketFromSearch test state on every call, so the answer is never cached here.
 */
package cyvatix.context.flights.general.shared.engine.usecase

import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.BrandTicketFromSearch

class IsBrandTicketFromSearchEnabledUseCase(
    private val abTestRepository: AbTestRepository,
) {
    operator fun invoke(): Boolean = abTestRepository.getTestState(BrandTicketFromSearch)
}
