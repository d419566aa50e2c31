/*
 * Converts the domain ticket-cashback block into its section model. It wraps the texts, maps the
 * details through their own mapper and builds an optional remote image and an optional
 * call-to-action.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.TicketCashbackSectionModel
import cyvatix.context.premium.shared.cta.CtaModelMapper
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.context.premium.shared.subscription.domain.entity.AboutTicketCashback
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.ImageUrl
import cyvatix.library.android.resource.TextModel

internal object TicketCashbackSectionModelMapper {
    /**
     * The image is built in two null-safe steps. A null cashbackImageUrl gives a null
     * cashbackImage; otherwise the string becomes an ImageUrl and then a remote image model.
     * ctaModel is likewise null without ctaOfferTexts.
     */
    fun TicketCashbackSectionModel(
        type: AboutBlockType,
        aboutTicketCashback: AboutTicketCashback
    ): TicketCashbackSectionModel =
        TicketCashbackSectionModel(
            type = type,
            title = TextModel.Raw(aboutTicketCashback.title),
            subtitle = TextModel.Raw(aboutTicketCashback.subtitle),
            details = aboutTicketCashback.details.map(TicketCashbackDetailModelMapper::DetailModel),
            cashbackImage = aboutTicketCashback.cashbackImageUrl?.let { ImageUrl(it) }?.let { ImageModel.Remote(it) },
            ctaModel = aboutTicketCashback.ctaOfferTexts?.let { CtaModelMapper.CtaModel(it) }
        )
}
