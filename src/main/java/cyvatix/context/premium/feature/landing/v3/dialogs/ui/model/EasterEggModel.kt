/*
 * The easter egg page, which shows only its title.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui.model

import cyvatix.library.android.resource.TextModel

data class EasterEggModel(val title: TextModel) : PageModel
