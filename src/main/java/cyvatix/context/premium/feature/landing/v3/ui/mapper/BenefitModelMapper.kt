/*
 * Turns a domain benefit into its UI model, wrapping the title and description as raw text without
 * resolving or changing them.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.BenefitModel
import cyvatix.context.premium.shared.subscription.domain.entity.Benefit
import cyvatix.library.android.resource.TextModel

internal object BenefitModelMapper {

    fun BenefitModel(benefit: Benefit): BenefitModel =
        BenefitModel(title = TextModel.Raw(benefit.title), description = TextModel.Raw(benefit.description))
}
