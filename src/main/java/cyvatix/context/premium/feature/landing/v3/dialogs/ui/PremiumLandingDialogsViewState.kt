/*
 * Pages and the shown page's index; out-of-range indexes show nothing.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui

import cyvatix.context.premium.feature.landing.v3.dialogs.ui.model.PageModel

data class PremiumLandingDialogsViewState(val pages: List<PageModel>, val currentPage: Int)
