/*
 * Turns one static info detail DTO into the domain StaticInfoDetail, keeping its title and text
 * unchanged.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.StaticInfoDto
import cyvatix.context.premium.shared.subscription.domain.entity.StaticInfoDetail

object StaticInfoDetailMapper {

    fun StaticInfoDetail(dto: StaticInfoDto.DetailDto): StaticInfoDetail = StaticInfoDetail(title = dto.title, text = dto.text)
}
