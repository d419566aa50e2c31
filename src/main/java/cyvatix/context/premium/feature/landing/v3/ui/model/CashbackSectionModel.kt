/*
 * The full cashback section: header texts, offers, additional details, reviews, and an optional
 * call-to-action and banner. Its lists may be empty, while the call-to-action and banner may be
 * null.
 */
package cyvatix.context.premium.feature.landing.v3.ui.model

import cyvatix.context.premium.shared.cta.CtaModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.library.android.resource.TextModel

data class CashbackSectionModel(
    override val type: AboutBlockType,
    val title: TextModel,
    val subtitle: TextModel,
    val offers: List<OfferModel>,
    val additionalDetails: List<AdditionalDetailModel>,
    val reviews: List<ReviewModel>,
    val ctaModel: CtaModel?,
    val banner: BannerModel?,
) : SectionModel
