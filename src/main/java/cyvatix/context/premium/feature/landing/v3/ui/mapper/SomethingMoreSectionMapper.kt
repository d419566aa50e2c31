/*
 * Builds the something-more section from its domain block. The section type comes from the caller,
 * not from the block, and the call-to-action exists only when the block has offer texts, which go
 * through the shared CTA mapper.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.SomethingMoreSectionModel
import cyvatix.context.premium.shared.cta.CtaModelMapper
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.context.premium.shared.subscription.domain.entity.AboutSomethingMore
import cyvatix.library.android.resource.TextModel

internal object SomethingMoreSectionMapper {

    fun SomethingMore(type: AboutBlockType, model: AboutSomethingMore): SomethingMoreSectionModel = SomethingMoreSectionModel(
        type = type,
        title = TextModel.Raw(model.title),
        description = TextModel.Raw(model.description),
        ctaModel = model.ctaOfferTexts?.let(CtaModelMapper::CtaModel),
    )
}
