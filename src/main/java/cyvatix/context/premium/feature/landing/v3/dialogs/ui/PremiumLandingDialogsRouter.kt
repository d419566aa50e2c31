/*
 * Navigation the dialogs view model is given: back only.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui

import cyvatix.library.dependencies.Dependencies

interface PremiumLandingDialogsRouter : Dependencies {

    fun back()
}
