package cyvatix.context.flights.ticket.shared.adapter.v2.usecase

import cyvatix.shared.currencies.CurrenciesRepository
import cyvatix.shared.price.Price
import kotlin.math.roundToLong

/**
 * A price in the user's currency, rounded to a whole amount; [rates] gives the price of one unit
 * of each currency in one base currency, by lowercase code.
 */
class ConvertAndRoundTicketPriceUseCase(
    private val currenciesRepository: CurrenciesRepository,
    private val rates: Map<String, Double>,
) {
    operator fun invoke(price: Price): Price {
        val currency = currenciesRepository.getCurrentCurrencyCode()
        // Both currencies need a rate or getValue throws; 100 at rate 1.1 into a currency at rate
        // 0.011 gives 10000.
        val amount = price.forAll * rates.getValue(price.currency.lowercase()) / rates.getValue(currency)
        return Price(amount.roundToLong().toDouble(), currency)
    }
}
