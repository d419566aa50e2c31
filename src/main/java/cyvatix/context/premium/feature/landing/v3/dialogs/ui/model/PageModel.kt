package cyvatix.context.premium.feature.landing.v3.dialogs.ui.model

/**
 * A page of the dialogs screen.
 */
sealed interface PageModel
