/*
 * Turns a domain review into its UI model: the avatar URL becomes a remote image, the texts become
 * raw text, and the cashback mapper builds the cashback from the review's amount description,
 * amount and logos.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.ReviewModel
import cyvatix.context.premium.shared.subscription.domain.entity.Review
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.ImageUrl
import cyvatix.library.android.resource.TextModel

internal object ReviewModelMapper {

    fun ReviewModel(review: Review): ReviewModel = ReviewModel(
        avatar = ImageModel.Remote(ImageUrl(review.avatarUrl)),
        name = TextModel.Raw(review.name),
        description = TextModel.Raw(review.description),
        content = TextModel.Raw(review.content),
        cashback = CashbackMapper.Cashback(review.amountDescription, review.amount, review.logos),
    )
}
