/*
 * A FAQ group that names its category key and title and holds its inner detail entries.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class FaqDetail(val categoryKey: String, val categoryTitle: String, val details: List<InnerFaqDetail>)
