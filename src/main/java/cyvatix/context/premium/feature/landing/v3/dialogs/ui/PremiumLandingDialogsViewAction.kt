/*
 * Clicks the dialogs fragment sends its view model: back, and the left and right arrows.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui

sealed interface PremiumLandingDialogsViewAction {
    object BackClicked : PremiumLandingDialogsViewAction
    object LeftClicked : PremiumLandingDialogsViewAction
    object RightClicked : PremiumLandingDialogsViewAction
}
