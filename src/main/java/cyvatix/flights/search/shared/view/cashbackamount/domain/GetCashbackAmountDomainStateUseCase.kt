/*
 * Maps the current sign-in status to a cashback amount state: LOGGED_IN when signed in, otherwise
 * NOT_LOGGED_IN.
 */
package cyvatix.flights.search.shared.view.cashbackamount.domain

import cyvatix.shared.auth.domain.usecase.IsUserLoggedInUseCase

class GetCashbackAmountDomainStateUseCase(
    private val isUserLoggedIn: IsUserLoggedInUseCase,
) {
    operator fun invoke(): CashbackAmountDomainState =
        if (isUserLoggedIn()) CashbackAmountDomainState.LOGGED_IN else CashbackAmountDomainState.NOT_LOGGED_IN
}
