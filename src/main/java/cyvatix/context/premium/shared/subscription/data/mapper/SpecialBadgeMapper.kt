/*
 * Maps a special badge DTO to the domain SpecialBadge by carrying over its text alone.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.SpecialBadgeDto
import cyvatix.context.premium.shared.subscription.domain.entity.SpecialBadge

object SpecialBadgeMapper {

    fun SpecialBadge(dto: SpecialBadgeDto): SpecialBadge = SpecialBadge(text = dto.text)
}
