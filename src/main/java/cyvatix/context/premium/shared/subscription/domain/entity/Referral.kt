/*
 * Referral programme: a title, a benefit list and the share button.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class Referral(val title: String, val benefits: List<ReferralBenefit>, val shareButton: ReferralShareButton)
