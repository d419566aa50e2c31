/*
 * Maps a domain cashback offer to its list model, keeping the id and wrapping title and
 * description as raw TextModel.
 */
package cyvatix.context.premium.feature.cashback.main.ui.mapper

import cyvatix.context.premium.feature.cashback.main.ui.model.CashbackOfferModel
import cyvatix.context.premium.shared.subscription.domain.entity.CashbackOffer
import cyvatix.library.android.resource.TextModel

object CashbackOfferModelMapper {

    fun CashbackOfferModel(offer: CashbackOffer): CashbackOfferModel =
        CashbackOfferModel(id = offer.id, title = TextModel.Raw(offer.title), description = TextModel.Raw(offer.description))
}
