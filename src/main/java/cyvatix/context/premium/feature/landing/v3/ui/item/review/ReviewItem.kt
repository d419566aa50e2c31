/*
 * Builds a carousel of review rows, where each row's text is composed from the given resources out
 * of the review's texts and, when the review has one, a formatted cashback line.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item.review

import androidx.recyclerview.widget.RecyclerView
import cyvatix.context.premium.feature.landing.v3.ui.model.ReviewModel
import cyvatix.context.premium.shared.design.CarouselItem
import cyvatix.context.premium.shared.design.PremiumRowItem
import cyvatix.context.premium.shared.design.lines
import cyvatix.library.android.resource.get
import cyvatix.shared.formatter.numerical.PriceFormatter

/**
 * A section's reviews side by side, each with the cashback its author got.
 */
internal class ReviewItem private constructor(type: String, items: List<PremiumRowItem>, sharedViewPool: RecyclerView.RecycledViewPool?) :
    CarouselItem(type, items, sharedViewPool) {

    companion object {
        /**
         * Null for no reviews.
         */
        fun create(
            type: String,
            reviews: List<ReviewModel>,
            sharedViewPool: RecyclerView.RecycledViewPool?,
            priceFormatter: PriceFormatter,
        ): ReviewItem? = reviews.takeIf { it.isNotEmpty() }?.let {
            ReviewItem(
                type,
                reviews.map { review ->
                    PremiumRowItem(review.avatar) { resources ->
                        val cashback = review.cashback?.let { cashback ->
                            val amount = priceFormatter.format(cashback.amount.value, cashback.amount.currencyCode)
                            "\n${resources[cashback.amountDescription]} $amount"
                        }
                        // The cashback part begins with its own line break, so it follows the
                        // joined texts on a new line, and a review without cashback appends
                        // nothing; for example, a description resolving to Got back and a
                        // formatter result of 12 EUR give a last line of Got back 12 EUR.
                        resources.lines(review.name, review.description, review.content) + cashback.orEmpty()
                    }
                },
                sharedViewPool,
            )
        }
    }
}
