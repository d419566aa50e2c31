/*
 * Profile FAQ groups together with the carbon footprint static details.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class FaqDetails(val profileFaq2: List<FaqDetail>, val carbonFootprint: List<StaticInfoDetail>)
