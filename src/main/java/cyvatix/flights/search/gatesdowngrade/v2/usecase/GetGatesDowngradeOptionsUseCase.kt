/*
 * Reads the gates downgrade attachment from the A/B test repository and hands its map to the
 * mapper.
 */
package cyvatix.flights.search.gatesdowngrade.v2.usecase

import cyvatix.flights.search.gatesdowngrade.v2.mapper.DowngradeOptionsMapper
import cyvatix.flights.search.gatesdowngrade.v2.model.DowngradeOptions
import ru.cyvatix.abtests.AbTestRepository

class GetGatesDowngradeOptionsUseCase(
    private val abTestRepository: AbTestRepository,
    private val downgradeOptionsMapper: DowngradeOptionsMapper,
) {
    /**
     * Returns whatever the mapper yields for the current state, null included.
     */
    operator fun invoke(): DowngradeOptions? =
        downgradeOptionsMapper.map(abTestRepository.getTestState(GatesDowngradeAttachment))
}
