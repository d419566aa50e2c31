/*
 * A title and text entry, used across the lists of StaticInfo and in FaqDetails.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class StaticInfoDetail(val title: String, val text: String)
