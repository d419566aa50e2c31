/*
 * Declares what the tier selector screen looks up from the dependencies provider: the login check
 * and tier choice tracking.
 */
package context.premium.feature.tierselector.ui

import context.premium.feature.tierselector.domain.usecase.TrackTierChosenEventUseCase
import cyvatix.library.dependencies.Dependencies
import cyvatix.shared.auth.domain.usecase.IsUserLoggedInUseCase

interface TierSelectorDependencies : Dependencies {
    val isUserLoggedIn: IsUserLoggedInUseCase
    val trackTierChosenEvent: TrackTierChosenEventUseCase
}
