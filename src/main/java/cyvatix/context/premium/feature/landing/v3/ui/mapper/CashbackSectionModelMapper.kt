/*
 * Assembles the paid cashback section model from an AboutCashback entity and its block type.
 * Offers go through CashbackOfferModelMapper and reviews through ReviewModelMapper. The CTA and
 * banner are built only when their source fields are non-null. Additional details are merged into
 * one list, with the plain details first and the CO2 detail, if any, last.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.BannerModel
import cyvatix.context.premium.feature.landing.v3.ui.model.CashbackSectionModel
import cyvatix.context.premium.shared.cta.CtaModelMapper
import cyvatix.context.premium.shared.design.R
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.context.premium.shared.subscription.domain.entity.AboutCashback
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.ImageUrl
import cyvatix.library.android.resource.TextModel

internal object CashbackSectionModelMapper {

    fun CashbackSectionModel(
        type: AboutBlockType,
        aboutCashback: AboutCashback,
    ) = CashbackSectionModel(
        type = type,
        title = TextModel.Raw(aboutCashback.title),
        subtitle = TextModel.Raw(aboutCashback.subtitle),
        offers = aboutCashback.offers.map(CashbackOfferModelMapper::OfferModel),
        additionalDetails = buildList {
            // Plain details keep their source order and get no icon. For example, two details plus
            // a carbonDioxide value give a three-item list, with an icon only on the third.
            aboutCashback.additionalDetails.forEach {
                add(AdditionalDetailsMapper.AdditionalDetail(it, icon = null))
            }
            // This detail is appended after the loop, so it always comes last and is the only
            // entry that carries the tree drawable.
            aboutCashback.carbonDioxide?.let { carbonDioxide ->
                add(
                    AdditionalDetailsMapper.AdditionalDetail(
                        detail = carbonDioxide,
                        icon = ImageModel.Resource(R.drawable.more_co2_trees),
                    ),
                )
            }
        },
        reviews = aboutCashback.reviews.map(ReviewModelMapper::ReviewModel),
        ctaModel = aboutCashback.ctaOfferTexts?.let(CtaModelMapper::CtaModel),
        banner = aboutCashback.banner?.let { banner ->
            BannerModel(
                badge = banner.badge?.let {
                    // A missing banner badge leaves BannerModel.badge null, while the logo and
                    // partner icon URLs are always wrapped as remote images.
                    BannerModel.Badge(
                        title = TextModel.Raw(it.title),
                    )
                },
                title = TextModel.Raw(banner.title),
                subtitle = TextModel.Raw(banner.subtitle),
                logoImage = banner.logoUrl.let { url ->
                    ImageModel.Remote(ImageUrl(url))
                },
                partnerIcon = banner.partnerIconUrl.let { url ->
                    ImageModel.Remote(ImageUrl(url))
                },
            )
        },
    )
}
