/*
 * Turns a custom block's raw HTML string into the domain CustomBlock, wrapped as HtmlString.
 */
package cyvatix.explore.shared.howtoget.data.mapper

import cyvatix.explore.shared.howtoget.domain.entity.CustomBlock
import cyvatix.library.htmlstring.HtmlString

object CustomBlockMapper {
    fun CustomBlock(data: String): CustomBlock = CustomBlock(text = HtmlString(data))
}
