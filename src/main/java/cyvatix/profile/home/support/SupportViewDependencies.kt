/*
 * Gives the support card the factory for its view model.
 */
package cyvatix.profile.home.support

import cyvatix.library.dependencies.Dependencies

internal class SupportViewDependencies(
    val supportViewModelFactory: SupportViewModel.Factory,
) : Dependencies
