/*
 * A cashback offer with its category, whose title may be null, and type-specific details held in
 * detailsInfo.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class CashbackOffer(
    val id: String,
    val title: String,
    val description: String,
    val category: Category,
    val detailsInfo: CashbackOfferDetailsInfo,
) {
    data class Category(val type: String, val title: String?)
}
