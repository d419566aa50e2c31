/*
 * Maps an AboutGuides entity and its block type to the guides section model. Text fields are
 * wrapped as raw text and the image URL as a remote image. Each guide becomes an audio preview
 * through AudioPreviewMapper, in source order.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.GuidesSectionModel
import cyvatix.context.premium.shared.cta.CtaModelMapper
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.context.premium.shared.subscription.domain.entity.AboutGuides
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.ImageUrl
import cyvatix.library.android.resource.TextModel

internal object GuidesMapper {

    /**
     * ctaModel is null when the entity has no ctaOfferTexts, and every other field is built
     * unconditionally.
     */
    fun GuidesSectionModel(
        type: AboutBlockType,
        model: AboutGuides,
    ) = GuidesSectionModel(
        type = type,
        title = TextModel.Raw(model.title),
        subtitle = TextModel.Raw(model.subtitle),
        image = ImageModel.Remote(ImageUrl(model.imageUrl)),
        description = TextModel.Raw(model.description),
        previews = model.guides.map(AudioPreviewMapper::AudioPreviewModel),
        ctaModel = model.ctaOfferTexts?.let(CtaModelMapper::CtaModel),
    )
}
