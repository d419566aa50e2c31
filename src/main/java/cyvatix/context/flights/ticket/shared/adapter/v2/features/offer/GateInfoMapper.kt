package cyvatix.context.flights.ticket.shared.adapter.v2.features.offer

import cyvatix.context.flights.general.shared.engine.model.Gate
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.ticket.shared.details.model.domain.model.GateInfo

class GateInfoMapper {
    /**
     * The search result knows no booking link of a gate; a gate missing from [gates] has no name.
     */
    operator fun invoke(gateId: GateId, gates: Map<GateId, Gate>): GateInfo {
        // A gate missing from the map gives an empty name, not assisted, and a null airline flag
        // rather than false.
        val gate = gates[gateId]
        return GateInfo(
            id = gateId,
            name = gate?.name?.default.orEmpty(),
            isAssisted = gate?.isResponsible == true,
            link = null,
            isAirline = gate?.supportedAirlines?.isNotEmpty(),
        )
    }
}
