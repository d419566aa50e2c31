package cyvatix.context.flights.results.shared.results.domain.ticket

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.flights.search.shared.searchparams.Passengers
import cyvatix.shared.currencies.CurrenciesRepository
import cyvatix.shared.price.Price

/**
 * A proposal's unified price in the user's currency; [rates] gives the price of one unit of each
 * currency in one base currency, by lowercase code.
 */
class ConvertProposalPriceUseCase(
    private val currenciesRepository: CurrenciesRepository,
    private val rates: Map<String, Double>,
) {
    /**
     * The server's prices are already for all passengers, so the passengers don't change it.
     */
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(proposal: Proposal, passengers: Passengers): Price {
        val price = proposal.unifiedPrice
        // The result is always in the user's current currency.
        val currency = currenciesRepository.getCurrentCurrencyCode()
        // getValue throws if either code has no rate. For example, with usd 90 and eur 100, 10 USD
        // gives 10 × 0.9 = 9 EUR.
        return Price(price.forAll * (rates.getValue(price.currency.lowercase()) / rates.getValue(currency)), currency)
    }
}
