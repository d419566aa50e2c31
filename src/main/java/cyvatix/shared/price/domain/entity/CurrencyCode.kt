package cyvatix.shared.price.domain.entity

/**
 * Only from() uppercases; the plain constructor keeps the code exactly as given.
 */
@JvmInline
value class CurrencyCode(val value: String) {

    companion object {
        /**
         * From a code in any case, e.g. "usd" gives "USD".
         */
        fun from(code: String): CurrencyCode = CurrencyCode(code.uppercase())
    }
}
