/*
 * A ticket filter for one airport in one role on one segment; HeadFilterMapper makes one per
 * distinct IATA code, per role, per segment index, and matching is by IATA code.
 */
package cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.TicketSegment
import cyvatix.library.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.shared.places.Airport
import cyvatix.shared.places.LocationIata

/**
 * Unchecked, drops the tickets whose segment [segmentIndex] departs from, changes at or arrives at
 * [airport], as its [role] says.
 */
class AirportFilter(
    val airport: Airport,
    private val segmentIndex: Int,
    private val role: Role,
) : SerializableFilterWithoutParams<Ticket>(
    "airport_${segmentIndex}_${role.name}_${airport.iata.value}",
) {

    enum class Role {
        DEPARTURE,
        TRANSFER,
        ARRIVAL,
    }

    /**
     * A ticket without segment segmentIndex yields null, which is not true, so it passes.
     */
    override fun isPassed(item: Ticket): Boolean =
        isEnabled || item.segments.getOrNull(segmentIndex)?.airports(role)?.contains(airport.iata) != true

    /**
     * Departure reads the first flight's origin and arrival the last flight's destination.
     */
    private fun TicketSegment.airports(role: Role): List<LocationIata> = when (role) {
        Role.DEPARTURE -> listOf(flights.first().origin.iata)
        // Each transfer counts both its ends, so a change between two airports matches either of
        // them.
        Role.TRANSFER -> transfers.flatMap { listOf(it.origin.iata, it.destination.iata) }
        Role.ARRIVAL -> listOf(flights.last().destination.iata)
    }
}
