/*
 * One walk of Guides, known only by its title.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class Walk(val title: String)
