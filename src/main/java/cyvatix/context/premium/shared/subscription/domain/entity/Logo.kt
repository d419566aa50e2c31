/*
 * A logo given only by its image URL, used in offers and reviews.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class Logo(val url: String)
