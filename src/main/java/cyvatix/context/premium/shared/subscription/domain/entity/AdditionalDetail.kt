/*
 * A titled description, used in AboutCashback for its extra details.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class AdditionalDetail(val title: String, val description: String)
