/*
 * A review: an avatar, a name, texts, and an optional amount, amount description and logos.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class ReviewDto(
    val avatar: ImageDto,
    val name: String,
    val description: String,
    val content: String,
    val amountDescription: String?,
    val amount: PriceDto?,
    val logos: List<ImageDto>?,
)
