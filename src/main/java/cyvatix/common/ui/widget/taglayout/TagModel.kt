/*
 * Data shown by one tag: its text.
 */
package cyvatix.common.ui.widget.taglayout

data class TagModel(
    val text: String,
)
