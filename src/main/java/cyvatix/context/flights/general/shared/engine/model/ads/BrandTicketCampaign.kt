/*
 * Ties a gate to where its brand ticket is placed, with an optional pixel URL.
 */
package cyvatix.context.flights.general.shared.engine.model.ads

import cyvatix.context.flights.general.shared.engine.modelids.GateId

data class BrandTicketCampaign(
    val gateId: GateId,
    val placement: BrandTicketPlacement,
    val pixelUrl: String?,
)
