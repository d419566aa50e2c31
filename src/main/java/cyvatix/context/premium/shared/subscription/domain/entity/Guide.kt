/*
 * One guide card with a title and an image URL, used in AboutGuides.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class Guide(val title: String, val imageUrl: String)
