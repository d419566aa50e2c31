/*
 * Ticket cashback section: detail cards with images, an optional cashback image URL and optional
 * call-to-action texts.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class AboutTicketCashback(
    val title: String,
    val subtitle: String,
    val details: List<Detail>,
    val cashbackImageUrl: String?,
    val ctaOfferTexts: CtaOfferTexts?,
) {
    data class Detail(val title: String, val imageUrl: String)
}
