/*
 * Maps one walk DTO from the guides response to a domain Walk that holds its title.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.GuidesDto
import cyvatix.context.premium.shared.subscription.domain.entity.Walk

object WalkMapper {

    fun Walk(dto: GuidesDto.WalkDto): Walk = Walk(title = dto.title)
}
