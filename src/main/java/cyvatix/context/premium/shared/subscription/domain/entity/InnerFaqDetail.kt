/*
 * One FAQ entry inside a FaqDetail; FaqDetailMapper converts it to FaqCategory.Detail.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class InnerFaqDetail(val title: String, val text: String)
