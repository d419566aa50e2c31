package cyvatix.flight.search.shared.view.cashbackinformer

import cyvatix.shared.auth.domain.usecase.IsUserLoggedInUseCase
import cyvatix.shared.cashbackconfig.domain.model.Placement

// Cashback is paid to an account, so its informer shows to a signed-in user.
class IsCashbackInformerAvailableUseCase(
    private val isUserLoggedIn: IsUserLoggedInUseCase,
) {
    /**
     * The placement is ignored, so every placement gets the same answer.
     */
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(placement: Placement): Boolean = isUserLoggedIn()
}
