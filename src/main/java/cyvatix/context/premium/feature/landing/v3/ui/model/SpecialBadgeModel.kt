/*
 * Text of the landing's optional special badge.
 */
package cyvatix.context.premium.feature.landing.v3.ui.model

import cyvatix.library.android.resource.TextModel

data class SpecialBadgeModel(val text: TextModel)
