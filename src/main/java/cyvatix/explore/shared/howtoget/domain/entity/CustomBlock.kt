/*
 * The domain content of a guide's custom block: its text as HtmlString.
 */
package cyvatix.explore.shared.howtoget.domain.entity

import cyvatix.library.htmlstring.HtmlString

data class CustomBlock(
    val text: HtmlString,
)
