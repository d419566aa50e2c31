/*
 * A ticket filter for one carrier, matched by carrier code on every flight of the ticket; the
 * mapper makes one per distinct code.
 */
package cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket

import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.library.filters.serialization.base.SerializableFilterWithoutParams

/**
 * Unchecked, drops the tickets with a flight of [carrier].
 */
class CarrierFilter(
    val carrier: Carrier,
) : SerializableFilterWithoutParams<Ticket>("carrier_${carrier.code.value}") {

    /**
     * While unchecked, a single flight of this carrier drops the whole ticket.
     */
    override fun isPassed(item: Ticket): Boolean = isEnabled || item.allFlights.none { it.carrier.code == carrier.code }
}
