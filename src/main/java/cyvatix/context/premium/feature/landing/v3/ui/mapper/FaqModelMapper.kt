/*
 * Builds the FAQ model. Each FaqDetail becomes a category through FaqCategoryMapper in list order,
 * and termsOfUse passes through unchanged, null included.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.FaqModel
import cyvatix.context.premium.shared.subscription.domain.entity.FaqDetail
import cyvatix.context.premium.shared.subscription.ui.mapper.FaqCategoryMapper

internal object FaqModelMapper {

    fun FaqModel(details: List<FaqDetail>, termsOfUse: String?) =
        FaqModel(
            categories = details.map(FaqCategoryMapper::FaqCategory),
            termsOfUse = termsOfUse,
        )
}
