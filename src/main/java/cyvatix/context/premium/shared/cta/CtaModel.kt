/*
 * Title text of a call-to-action button.
 */
package cyvatix.context.premium.shared.cta

import cyvatix.library.android.resource.TextModel

data class CtaModel(val title: TextModel)
