package cyvatix.flights.search.shared.view.cashbackamount.domain

/**
 * Whose cashback an amount is: a signed-in user's, or one shown to a user who isn't signed in.
 */
enum class CashbackAmountDomainState {
    /**
     * Chosen by whether the user is signed in at the moment of the call.
     */
    LOGGED_IN,
    NOT_LOGGED_IN,
}
