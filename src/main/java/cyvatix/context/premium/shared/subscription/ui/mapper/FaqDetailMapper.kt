/*
 * Converts an InnerFaqDetail into a FaqCategory.Detail by copying its title and text unchanged.
 */
package cyvatix.context.premium.shared.subscription.ui.mapper

import cyvatix.context.premium.shared.subscription.domain.entity.FaqCategory
import cyvatix.context.premium.shared.subscription.domain.entity.InnerFaqDetail

object FaqDetailMapper {

    fun Detail(detail: InnerFaqDetail): FaqCategory.Detail = FaqCategory.Detail(title = detail.title, text = detail.text)
}
