// Stands in for the currency-rates service: the rouble price of one unit of a few currencies.
package cyvatix.shared.priceutils

object CurrencyRates {

    val rubRates: Map<String, Double> = mapOf(
        "rub" to 1.0,
        "usd" to 90.0,
        "eur" to 98.0,
        "gbp" to 114.0,
        "kzt" to 0.19,
        "try" to 2.8,
    )
}
