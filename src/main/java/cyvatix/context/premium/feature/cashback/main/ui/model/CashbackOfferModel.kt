/*
 * An offer row's data: the id used for navigation, title and description.
 */
package cyvatix.context.premium.feature.cashback.main.ui.model

import cyvatix.library.android.resource.TextModel

data class CashbackOfferModel(val id: String, val title: TextModel, val description: TextModel)
