/*
 * The offer description item's data: the detailed text and the additional details shown with it.
 */
package cyvatix.context.premium.feature.cashback.offer.ui.model

import cyvatix.context.premium.shared.subscription.domain.entity.CashbackOfferAdditionalDetail
import cyvatix.library.android.resource.TextModel

data class CashbackOfferDescriptionModel(
    val detailedDescription: TextModel,
    val additionalDetails: List<CashbackOfferAdditionalDetail>,
)
