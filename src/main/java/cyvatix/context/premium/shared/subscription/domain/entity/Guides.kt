/*
 * Guides block: a title, a description and a list of walks, each known by its title.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class Guides(val title: String, val description: String, val walks: List<Walk>)
