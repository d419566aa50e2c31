/*
 * A cashback rate given as a Double percent, used by the offer details.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class Rate(val percent: Double)
