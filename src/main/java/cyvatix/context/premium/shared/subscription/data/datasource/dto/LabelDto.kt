/*
 * A label with an avatar image, a text and an optional type string.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class LabelDto(val avatar: ImageDto, val text: String, val type: String?)
