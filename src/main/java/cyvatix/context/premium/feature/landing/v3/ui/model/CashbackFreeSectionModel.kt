/*
 * A cashback section holding only its offers and an optional call-to-action, with no titles,
 * details or reviews.
 */
package cyvatix.context.premium.feature.landing.v3.ui.model

import cyvatix.context.premium.shared.cta.CtaModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType

data class CashbackFreeSectionModel(
    override val type: AboutBlockType,
    val offers: List<OfferModel>,
    val ctaModel: CtaModel?,
) : SectionModel
