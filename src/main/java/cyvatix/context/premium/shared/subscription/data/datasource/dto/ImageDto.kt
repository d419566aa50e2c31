/*
 * An image given only by its url.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class ImageDto(val url: String)
