package cyvatix.shared.priceutils

import cyvatix.shared.currencies.CurrenciesRepository

/**
 * Converts amounts in the default (unified) currency into the current one; [rates] gives the
 * default-currency amount of one unit of each currency, by lowercase code.
 */
class CurrencyPriceConverter(
    private val currenciesRepository: CurrenciesRepository,
    private val rates: Map<String, Double>,
) {

    /**
     * Throws NoSuchElementException when rates lacks the current code; e.g. 100 at rate 0.5 gives
     * 200.
     */
    fun convertFromDefault(price: Double): Double =
        price / rates.getValue(currenciesRepository.getCurrentCurrencyCode())
}
