package cyvatix.shared.currencies

import cyvatix.shared.preferences.AppPreferences

class CurrenciesRepository(
    private val appPreferences: AppPreferences,
) {

    /**
     * The lowercase code of the currency the user picked, "usd" until one is picked.
     */
    fun getCurrentCurrencyCode(): String = appPreferences.currencyCode.value ?: DEFAULT_CURRENCY_CODE

    private companion object {
        /**
         * Lowercase like the rates keys CurrencyPriceConverter looks up with this code.
         */
        const val DEFAULT_CURRENCY_CODE = "usd"
    }
}
