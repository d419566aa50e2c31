/*
 * A proposal filter for one gate; HeadFilterMapper makes one per distinct gate id among the
 * result's proposals whose gate the result's gates map holds.
 */
package cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal

import cyvatix.context.flights.general.shared.engine.model.Gate
import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.library.filters.serialization.base.SerializableFilterWithoutParams

/**
 * Unchecked, drops the proposals of [gate].
 */
class GateFilter(
    val gate: Gate,
) : SerializableFilterWithoutParams<Proposal>("gate_${gate.id.value}") {

    override fun isPassed(item: Proposal): Boolean = isEnabled || item.gateId != gate.id
}
