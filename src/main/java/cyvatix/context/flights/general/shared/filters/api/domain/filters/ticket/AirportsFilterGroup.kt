package cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.library.filters.base.FilterGroup

/**
 * The airports of one segment: where it departs, changes and arrives.
 */
class AirportsFilterGroup(
    val departures: List<AirportFilter>,
    val transfers: List<AirportFilter>,
    val arrivals: List<AirportFilter>,
    segmentIndex: Int,
) : FilterGroup<Ticket, AirportFilter>("airports_$segmentIndex", departures + transfers + arrivals)
