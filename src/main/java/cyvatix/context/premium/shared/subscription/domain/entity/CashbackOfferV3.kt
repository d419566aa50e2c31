/*
 * A landing cashback offer card: a logo, texts, an optional badge string and tags.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class CashbackOfferV3(
    val id: String,
    val logo: Logo,
    val title: String,
    val description: String,
    val badge: String?,
    val tags: List<Tag>,
)
