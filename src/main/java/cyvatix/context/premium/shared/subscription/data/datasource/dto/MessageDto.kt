/*
 * A message: a sender string, a nullable text and a nullable sticker image.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class MessageDto(val sender: String, val text: String?, val sticker: ImageDto?)
