/*
 * A referral benefit; Progress holds the current and max counts when they are present.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class ReferralBenefit(val type: String, val title: String, val description: String?, val progress: Progress?) {
    data class Progress(val current: Int, val max: Int)
}
