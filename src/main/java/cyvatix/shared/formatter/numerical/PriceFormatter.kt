/*
 * Formats amounts as currency text: each call builds a fresh NumberFormat for the locale, sets the
 * currency, applies the token's digit rule and rounds half up.
 */
package cyvatix.shared.formatter.numerical

import cyvatix.shared.price.domain.entity.CurrencyCode
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class PriceFormatter(
    private val locale: Locale,
    private val token: NumericalToken.Price,
) {

    fun format(value: Double, currencyCode: CurrencyCode): String {
        val numberFormat = NumberFormat.getCurrencyInstance(locale)
        // Currency.getInstance throws IllegalArgumentException for a code it does not know.
        numberFormat.currency = Currency.getInstance(currencyCode.value)
        when (token) {
            NumericalToken.Price.REGULAR -> numberFormat.maximumFractionDigits = 0
        }
        numberFormat.roundingMode = RoundingMode.HALF_UP
        return numberFormat.format(value)
    }
}
