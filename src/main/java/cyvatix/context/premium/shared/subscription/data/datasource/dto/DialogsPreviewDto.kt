/*
 * Holds a dialog preview: an id, emojis, one message and a label.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class DialogsPreviewDto(val id: String, val emojis: List<ImageDto>, val message: String, val label: LabelDto)
