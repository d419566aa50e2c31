/*
 * The trap section: header texts, a main image with its description, reviews and an optional
 * call-to-action.
 */
package cyvatix.context.premium.feature.landing.v3.ui.model

import cyvatix.context.premium.shared.cta.CtaModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.TextModel

data class TrapSectionModel(
    override val type: AboutBlockType,
    val title: TextModel,
    val subtitle: TextModel,
    val image: ImageModel,
    val description: TextModel,
    val reviews: List<ReviewModel>,
    val ctaModel: CtaModel?,
) : SectionModel
