/*
 * Wraps a country code string as a CountryCode.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.shared.places.CountryCode

internal object CountryCodeMapper {
    fun map(value: String): CountryCode = CountryCode(value)
}
