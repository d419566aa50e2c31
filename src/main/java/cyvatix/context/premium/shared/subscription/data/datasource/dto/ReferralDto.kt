/*
 * Holds the referral block: a title, benefits, a string-keyed progress map and the share button
 * text.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class ReferralDto(
    val title: String,
    val benefits: List<BenefitDto>,
    val progressMap: Map<String, ProgressDto>,
    val shareButtonText: String,
) {
    /**
     * description may be null, and type is a plain string.
     */
    data class BenefitDto(val type: String, val title: String, val description: String?)

    data class ProgressDto(val current: Int, val max: Int)
}
