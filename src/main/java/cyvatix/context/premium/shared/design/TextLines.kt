package cyvatix.context.premium.shared.design

import android.content.res.Resources
import cyvatix.library.android.resource.TextModel
import cyvatix.library.android.resource.get

/**
 * The given texts, one a line.
 */
fun Resources.lines(vararg texts: TextModel?): String = texts.filterNotNull().joinToString("\n") { get(it) }
