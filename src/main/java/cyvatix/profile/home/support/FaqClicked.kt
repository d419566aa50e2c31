/*
 * Action for a tap on the FAQ tile, which opens the support contact used last.
 */
package cyvatix.profile.home.support

internal object FaqClicked : SupportAction
