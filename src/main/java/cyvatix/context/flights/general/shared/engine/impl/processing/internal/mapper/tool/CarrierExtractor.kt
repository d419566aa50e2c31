/*
 * Resolves a flight's carrier designator to a Carrier from the carriers map.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.tool

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.CarrierDesignatorDto
import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.shared.contextstring.ContextString

/**
 * A carrier missing from the carriers map is shown by its bare code.
 */
internal object CarrierExtractor {
    fun extract(dto: CarrierDesignatorDto, carriers: Map<CarrierIata, Carrier>): Carrier {
        val code = CarrierIata(dto.carrier)
        // A miss builds a new Carrier on each call, which is not stored in the map. It is named by
        // the raw code, marked as not low-cost and given no alliance.
        return carriers[code] ?: Carrier(
            code = code,
            name = ContextString(dto.carrier, null, null, null, null),
            isLowcost = false,
            allianceName = null,
        )
    }
}
