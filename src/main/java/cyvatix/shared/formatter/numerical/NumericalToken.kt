package cyvatix.shared.formatter.numerical

sealed interface NumericalToken {

    /**
     * Each entry needs its own branch in PriceFormatter's when over the token.
     */
    enum class Price : NumericalToken {
        /** Whole units with grouping and the currency sign, e.g. "$1,235". */
        REGULAR,
    }
}
