/*
 * Converts one CashbackOfferV3 into an OfferModel. The logo URL becomes a remote image, and the
 * title and description become raw text.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.OfferModel
import cyvatix.context.premium.shared.subscription.domain.entity.CashbackOfferV3
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.ImageUrl
import cyvatix.library.android.resource.TextModel

internal object CashbackOfferModelMapper {

    fun OfferModel(
        offer: CashbackOfferV3,
    ) = OfferModel(
        id = offer.id,
        icon = ImageModel.Remote(ImageUrl(offer.logo.url)),
        title = TextModel.Raw(offer.title),
        description = TextModel.Raw(offer.description),
        badge = if (offer.badge == "genius") OfferModel.Badge.GENIUS else null,
        tags = offer.tags.map(TagModelMapper::TagModel),
    )
}
