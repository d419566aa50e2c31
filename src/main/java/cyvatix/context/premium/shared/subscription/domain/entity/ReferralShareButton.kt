/*
 * The share button for the referral block, carrying only its text.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class ReferralShareButton(val text: String)
