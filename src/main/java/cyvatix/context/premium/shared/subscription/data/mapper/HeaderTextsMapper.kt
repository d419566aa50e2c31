/*
 * Maps header texts to the domain entity with the same title and subtitle.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.HeaderTextsDto
import cyvatix.context.premium.shared.subscription.domain.entity.HeaderTexts

object HeaderTextsMapper {

    fun HeaderTexts(dto: HeaderTextsDto): HeaderTexts = HeaderTexts(title = dto.title, subtitle = dto.subtitle)
}
