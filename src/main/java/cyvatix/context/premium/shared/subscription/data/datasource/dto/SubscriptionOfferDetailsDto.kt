/*
 * Holds one subscription offer's details: a highlight flag, a title, CTA texts and grouped
 * descriptions.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

/**
 * descriptionLists is a list of groups, and each group is a list of descriptions.
 */
data class SubscriptionOfferDetailsDto(
    val isHighlighted: Boolean,
    val title: String,
    val ctaOfferTexts: CtaOfferTextsDto,
    val descriptionLists: List<List<DescriptionDto>>,
) {
    data class DescriptionDto(
        val sign: SubscriptionOfferDescriptionSignDto,
        val title: String,
        val description: String,
        val points: List<SubscriptionOfferDescriptionPointDto>?,
    )
}
