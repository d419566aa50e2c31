/*
 * Cashback section banner: an optional badge, a title, a subtitle, a logo URL and a partner icon
 * URL.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class AboutCashbackBanner(
    val badge: Badge?,
    val title: String,
    val subtitle: String,
    val logoUrl: String,
    val partnerIconUrl: String,
) {
    data class Badge(val title: String)
}
