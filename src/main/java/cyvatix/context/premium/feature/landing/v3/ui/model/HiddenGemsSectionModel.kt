/*
 * The hidden gems section: header texts, its detail entries, the reviews for its carousel and an
 * optional call-to-action.
 */
package cyvatix.context.premium.feature.landing.v3.ui.model

import cyvatix.context.premium.shared.cta.CtaModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.library.android.resource.TextModel

data class HiddenGemsSectionModel(
    override val type: AboutBlockType,
    val title: TextModel,
    val subtitle: TextModel,
    val details: List<DetailModel>,
    val reviews: List<ReviewModel>,
    val ctaModel: CtaModel?,
) : SectionModel
