/*
 * Maps an AboutCashbackFree entity into a CashbackFreeSectionModel for the given block type.
 * Offers go through CashbackOfferModelMapper, the same per-offer conversion the paid cashback
 * section uses. The CTA is mapped only when ctaOfferTexts is non-null.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.CashbackFreeSectionModel
import cyvatix.context.premium.shared.cta.CtaModelMapper
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.context.premium.shared.subscription.domain.entity.AboutCashbackFree

internal object CashbackFreeSectionModelMapper {

    fun CashbackFreeSectionModel(
        type: AboutBlockType,
        aboutCashback: AboutCashbackFree,
    ) = CashbackFreeSectionModel(
        type = type,
        offers = aboutCashback.offers.map(CashbackOfferModelMapper::OfferModel),
        ctaModel = aboutCashback.ctaOfferTexts?.let(CtaModelMapper::CtaModel),
    )
}
