/*
 * One benefit with a title and a description, listed by the benefits sections.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class Benefit(val title: String, val description: String)
