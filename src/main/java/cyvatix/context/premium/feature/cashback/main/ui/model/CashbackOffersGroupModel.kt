/*
 * Offers under one optional title; a null title adds no header row.
 */
package cyvatix.context.premium.feature.cashback.main.ui.model

import cyvatix.library.android.resource.TextModel

data class CashbackOffersGroupModel(val title: TextModel?, val offers: List<CashbackOfferModel>)
