/*
 * Maps a guide DTO to the domain Guide, flattening its image to imageUrl.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.GuideDto
import cyvatix.context.premium.shared.subscription.domain.entity.Guide

object GuideMapper {

    fun Guide(dto: GuideDto): Guide = Guide(title = dto.title, imageUrl = dto.image.url)
}
