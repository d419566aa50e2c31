/*
 * Reads the SearchV3 test state afresh on every call and caches nothing.
 */
package cyvatix.context.flights.general.shared.engine.usecase

import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.SearchV3

class IsSearchV3EnabledUseCase(
    private val abTestRepository: AbTestRepository,
) {
    operator fun invoke(): Boolean = abTestRepository.getTestState(SearchV3)
}
