/*
 * Converts the domain trap block into its section model. Texts become raw text models, the image
 * URL becomes a remote image, and reviews go through the shared review mapper.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.TrapSectionModel
import cyvatix.context.premium.shared.cta.CtaModelMapper
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.context.premium.shared.subscription.domain.entity.AboutTrap
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.ImageUrl
import cyvatix.library.android.resource.TextModel

internal object TrapSectionModelMapper {
    /**
     * Unlike the ticket cashback mapper, this wraps the image URL without a null check. The inner
     * call resolves to the model's constructor rather than recursing, since only the constructor
     * takes these named arguments.
     */
    fun TrapSectionModel(type: AboutBlockType, model: AboutTrap): TrapSectionModel =
        TrapSectionModel(
            type = type,
            title = TextModel.Raw(model.title),
            subtitle = TextModel.Raw(model.subtitle),
            image = ImageModel.Remote(url = ImageUrl(model.imageUrl)),
            description = TextModel.Raw(model.description),
            reviews = model.reviews.map(ReviewModelMapper::ReviewModel),
            ctaModel = model.ctaOfferTexts?.let { CtaModelMapper.CtaModel(it) }
        )
}
