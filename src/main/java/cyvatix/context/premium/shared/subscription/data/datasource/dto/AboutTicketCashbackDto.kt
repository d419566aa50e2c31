/*
 * Holds the ticket cashback block: headings, titled images, an optional cashback image and CTA
 * texts.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class AboutTicketCashbackDto(
    val title: String,
    val subtitle: String,
    val details: List<DetailDto>,
    val cashbackImage: ImageDto?,
    val ctaOfferTexts: CtaOfferTextsDto?,
) {
    data class DetailDto(val title: String, val image: ImageDto)
}
