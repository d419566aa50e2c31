/*
 * Groups one carrier filter per distinct carrier code under "carriers", keeping FilterGroup's own
 * passing rule.
 */
package cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.library.filters.base.FilterGroup

class CarriersFilterGroup(
    childFilters: List<CarrierFilter>,
) : FilterGroup<Ticket, CarrierFilter>("carriers", childFilters)
