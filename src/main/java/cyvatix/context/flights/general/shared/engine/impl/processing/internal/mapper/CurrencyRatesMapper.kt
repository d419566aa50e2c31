/*
 * Returns the rates map it is given, not a copy.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

internal object CurrencyRatesMapper {
    fun map(rates: Map<String, Double>): Map<String, Double> = rates
}
