/*
 * Maps a rate DTO to the domain Rate, or to null when it has no percent.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.CashbackOfferDetailsDto
import cyvatix.context.premium.shared.subscription.domain.entity.Rate

object RateMapper {

    /**
     * RateDto(null) gives null, and RateDto(5.0) gives Rate(percent = 5.0).
     */
    fun Rate(dto: CashbackOfferDetailsDto.RateDto): Rate? = dto.percent?.let { Rate(percent = it) }
}
