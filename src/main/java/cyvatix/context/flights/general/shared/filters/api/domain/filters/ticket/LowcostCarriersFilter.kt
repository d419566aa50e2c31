package cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.library.filters.base.Filter
import cyvatix.library.filters.serialization.base.SerializableFilterWithoutParams

/**
 * Unchecked, drops the tickets with a low-cost flight; available when the results hold any.
 */
class LowcostCarriersFilter(
    hasLowcosts: Boolean,
) : SerializableFilterWithoutParams<Ticket>("lowcost_carriers") {

    /**
     * With no low-cost carrier in the results, the filter is `UNAVAILABLE`.
     */
    override val state: State = if (hasLowcosts) Filter.State.AVAILABLE else Filter.State.UNAVAILABLE

    override fun isPassed(item: Ticket): Boolean = isEnabled || item.allFlights.none { it.carrier.isLowcost }
}
