/*
 * Builds the cashback part of a ReviewModel, or returns null when it cannot be shown.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.ReviewModel
import cyvatix.context.premium.shared.subscription.domain.entity.Logo
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.ImageUrl
import cyvatix.library.android.resource.TextModel
import cyvatix.shared.price.domain.entity.Price

internal object CashbackMapper {

    fun Cashback(
        amountDescription: String?,
        amount: Price?,
        logos: List<Logo>?,
    ): ReviewModel.Cashback? {
        // Each elvis return leaves the whole function, so a null amountDescription or amount
        // yields null, while a null logos list simply becomes an empty one.
        return ReviewModel.Cashback(
            amountDescription = amountDescription?.let(TextModel::Raw) ?: return null,
            amount = amount ?: return null,
            logosUrls = logos.orEmpty().map { ImageModel.Remote(ImageUrl(it.url)) },
        )
    }
}
