/*
 * Cashback landing section: offers, extra details with an optional carbon dioxide detail kept
 * apart, reviews, call-to-action texts and a banner.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class AboutCashback(
    val title: String,
    val subtitle: String,
    val offers: List<CashbackOfferV3>,
    val additionalDetails: List<AdditionalDetail>,
    val carbonDioxide: AdditionalDetail?,
    val reviews: List<Review>,
    val ctaOfferTexts: CtaOfferTexts?,
    val banner: AboutCashbackBanner?,
)
