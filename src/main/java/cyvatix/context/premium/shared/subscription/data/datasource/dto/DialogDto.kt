/*
 * Holds one dialog: an id, a title, emoji images and its messages.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class DialogDto(val id: String, val title: String, val emojis: List<ImageDto>, val messages: List<MessageDto>)
