/*
 * Converts one FAQ category DTO into a FaqDetail, keeping its key and title and mapping each inner
 * detail through InnerFaqDetailMapper. FaqDetailsMapper applies it to every profileFaq2 entry.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.FaqDetailDto
import cyvatix.context.premium.shared.subscription.domain.entity.FaqDetail

object FaqDetailMapper {

    fun FaqDetail(
        dto: FaqDetailDto
    ): FaqDetail {
        return FaqDetail(
            categoryKey = dto.categoryKey,
            categoryTitle = dto.categoryTitle,
            details = dto.details.map(InnerFaqDetailMapper::InnerFaqDetail)
        )
    }
}
