/*
 * Converts a guides DTO into the domain entity, copying title and description and mapping each
 * walk, in order, through WalkMapper.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.GuidesDto
import cyvatix.context.premium.shared.subscription.domain.entity.Guides

object GuidesMapper {
    fun Guides(dto: GuidesDto): Guides = Guides(
        title = dto.title,
        description = dto.description,
        walks = dto.walks.map(WalkMapper::Walk)
    )
}
