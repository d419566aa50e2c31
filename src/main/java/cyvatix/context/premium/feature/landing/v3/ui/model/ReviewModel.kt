/*
 * One review's avatar and texts plus an optional cashback, which holds the amount's description,
 * its price and a list of logo images.
 */
package cyvatix.context.premium.feature.landing.v3.ui.model

import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.TextModel
import cyvatix.shared.price.domain.entity.Price

data class ReviewModel(
    val avatar: ImageModel,
    val name: TextModel,
    val description: TextModel,
    val content: TextModel,
    val cashback: Cashback?,
) {
    data class Cashback(val amountDescription: TextModel, val amount: Price, val logosUrls: List<ImageModel>)
}
