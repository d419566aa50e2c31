package cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.library.filters.serialization.base.SerializableFilterWithoutParams

/**
 * Unchecked, drops the tickets with a flight of an airline of [allianceName].
 */
class AllianceFilter(
    val allianceName: String,
) : SerializableFilterWithoutParams<Ticket>("alliance_$allianceName") {

    /**
     * The name is compared as a string; carriers without an alliance never match.
     */
    override fun isPassed(item: Ticket): Boolean =
        isEnabled || item.allFlights.none { it.carrier.allianceName == allianceName }
}
