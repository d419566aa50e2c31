/*
 * One guide: a title and an image.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class GuideDto(val title: String, val image: ImageDto)
