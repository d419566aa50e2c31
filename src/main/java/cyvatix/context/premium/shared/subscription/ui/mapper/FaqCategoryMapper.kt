/*
 * Turns one domain FaqDetail into a UI FaqCategory: its category key and title form the header,
 * and each nested detail is converted by FaqDetailMapper.Detail in order.
 */
package cyvatix.context.premium.shared.subscription.ui.mapper

import cyvatix.context.premium.shared.subscription.domain.entity.FaqCategory
import cyvatix.context.premium.shared.subscription.domain.entity.FaqDetail

object FaqCategoryMapper {

    fun FaqCategory(detail: FaqDetail): FaqCategory {
        return FaqCategory(
            header = FaqCategory.Header(detail.categoryKey, detail.categoryTitle),
            details = detail.details.map(FaqDetailMapper::Detail)
        )
    }
}
