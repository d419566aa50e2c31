/*
 * Converts country code strings from filter state into CountryCode values, returned as a list that
 * keeps input order and duplicates.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.CountryCodeMapper
import cyvatix.shared.places.CountryCode

internal object CountriesFilterStateMapper {
    fun map(dto: List<String>): List<CountryCode> {
        return dto.map { countryCode ->
            CountryCodeMapper.map(countryCode)
        }
    }
}
