package cyvatix.flights.search.shared.view.cashbackamount.presentation

class CashbackAmountViewState {

    /** The screen a cashback amount is shown on. */
    enum class CashbackAmountSource {
        /**
         * Results is the only screen listed.
         */
        RESULTS,
    }
}
