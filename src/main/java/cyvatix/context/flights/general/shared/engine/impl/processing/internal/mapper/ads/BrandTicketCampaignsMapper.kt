/*
 * Turns an optional list of brand-ticket DTOs into campaigns; null becomes an empty list, and DTOs
 * that BrandTicketCampaignMapper maps to null are dropped.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.ads

import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.features.BrandTicketDto
import cyvatix.context.flights.general.shared.engine.model.ads.BrandTicketCampaign

internal object BrandTicketCampaignsMapper {
    fun map(dto: List<BrandTicketDto>?): List<BrandTicketCampaign> {
        return dto
            .orEmpty()
            .mapNotNull(BrandTicketCampaignMapper::map)
    }
}
