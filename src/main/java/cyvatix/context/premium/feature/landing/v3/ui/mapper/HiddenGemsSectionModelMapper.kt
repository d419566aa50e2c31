/*
 * Turns the domain hidden-gems block into its screen section model, wrapping raw strings as text
 * models and passing each detail, each review and the optional call-to-action to their own
 * mappers.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.HiddenGemsSectionModel
import cyvatix.context.premium.shared.cta.CtaModelMapper
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.context.premium.shared.subscription.domain.entity.AboutHiddenGems
import cyvatix.library.android.resource.TextModel

internal object HiddenGemsSectionModelMapper {
    /**
     * Details and reviews keep their source order and count, and an empty list stays empty. The
     * call-to-action is null when no offer texts are supplied.
     */
    fun HiddenGemsSectionModel(type: AboutBlockType, aboutHiddenGems: AboutHiddenGems): HiddenGemsSectionModel =
        HiddenGemsSectionModel(
            type = type,
            title = TextModel.Raw(aboutHiddenGems.title),
            subtitle = TextModel.Raw(aboutHiddenGems.subtitle),
            details = aboutHiddenGems.details.map(HiddenGemsDetailModelMapper::DetailModel),
            reviews = aboutHiddenGems.reviews.map(ReviewModelMapper::ReviewModel),
            ctaModel = aboutHiddenGems.ctaOfferTexts?.let { CtaModelMapper.CtaModel(it) }
        )
}
