/*
 * Holds the cashback block: headings, offers, details, reviews, optional CTA texts and an optional
 * banner.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class AboutCashbackDto(
    val title: String,
    val subtitle: String,
    val offers: List<CashbackOfferV3Dto>,
    val additionalDetails: List<AdditionalDetailDto>,
    val carbonDioxide: AdditionalDetailDto?,
    val reviews: List<ReviewDto>,
    val ctaOfferTexts: CtaOfferTextsDto?,
    val banner: BannerDto?,
) {
    /**
     * A banner with an optional badge, a title, a subtitle and two images.
     */
    data class BannerDto(
        val badge: BadgeDto?,
        val title: String,
        val subtitle: String,
        val logo: ImageDto,
        val partnerIcon: ImageDto,
    )

    data class BadgeDto(val title: String)
}
