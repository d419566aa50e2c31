/*
 * Turns a brand ticket DTO from the start response into a BrandTicketCampaign, or into null when
 * no placement constant matches.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.ads

import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.features.BrandTicketDto
import cyvatix.context.flights.general.shared.engine.model.ads.BrandTicketCampaign
import cyvatix.context.flights.general.shared.engine.model.ads.BrandTicketPlacement
import cyvatix.context.flights.general.shared.engine.modelids.GateId

/**
 * A campaign for an unknown placement is dropped.
 */
internal object BrandTicketCampaignMapper {
    fun map(dto: BrandTicketDto): BrandTicketCampaign? {
        // The DTO's placement is compared with each constant's name ignoring case, so letter case
        // in the server string does not matter.
        val placement = BrandTicketPlacement.values().find { it.name.equals(dto.placement, ignoreCase = true) }
            ?: return null
        // The numeric agent id becomes a GateId of its decimal text, the same form GateIdMapper
        // produces.
        return BrandTicketCampaign(
            gateId = GateId(dto.agentId.toString()),
            placement = placement,
            pixelUrl = dto.pixelUrl,
        )
    }
}
