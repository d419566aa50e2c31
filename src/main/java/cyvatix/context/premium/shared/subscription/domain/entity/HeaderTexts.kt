/*
 * A title and subtitle pair, used as the optional header of AboutBenefitsFree.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class HeaderTexts(val title: String, val subtitle: String)
