/*
 * A preview of one dialog: its id, emojis, a message text and a label.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class DialogsPreview(val id: String, val emojis: List<Emoji>, val message: String, val label: Label)
