/*
 * Holds a cashback offer card: a logo, texts, an optional badge and tags.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class CashbackOfferV3Dto(
    val id: String,
    val logo: ImageDto,
    val title: String,
    val description: String,
    val badge: String?,
    val tags: List<TagDto>,
)
