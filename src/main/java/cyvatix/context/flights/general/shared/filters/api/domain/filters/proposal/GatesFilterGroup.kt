/*
 * Groups the gate filters under the name "gates", keeping FilterGroup's own passing rule.
 */
package cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.library.filters.base.FilterGroup

class GatesFilterGroup(
    childFilters: List<GateFilter>,
) : FilterGroup<Proposal, GateFilter>("gates", childFilters)
