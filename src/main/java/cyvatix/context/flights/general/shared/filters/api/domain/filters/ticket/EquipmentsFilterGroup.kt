/*
 * Groups one aircraft filter per distinct equipment code, plain or Unknown, under "equipments",
 * keeping FilterGroup's passing rule.
 */
package cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.library.filters.base.FilterGroup

class EquipmentsFilterGroup(
    childFilters: List<EquipmentFilter>,
) : FilterGroup<Ticket, EquipmentFilter>("equipments", childFilters)
