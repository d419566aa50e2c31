/*
 * Tells whether a gate is downgraded by looking for its ID among the gate IDs in the current
 * downgrade options.
 */
package cyvatix.context.flights.ticket.feature.agencies.domain.usecase

import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.flights.search.gatesdowngrade.v2.usecase.GetGatesDowngradeOptionsUseCase

class IsDowngradedGateUseCase(
    private val getGatesDowngradeOptions: GetGatesDowngradeOptionsUseCase,
) {
    /**
     * Null options or a null ID list give false, because null == true is false. The options are
     * fetched again on each call.
     */
    operator fun invoke(gateId: GateId): Boolean = getGatesDowngradeOptions()?.gatesIds?.contains(gateId) == true
}
