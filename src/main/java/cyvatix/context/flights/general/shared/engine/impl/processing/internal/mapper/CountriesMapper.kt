/*
 * Builds countries keyed by code, with names localized through ContextStringMapper.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.CountryInfoDto
import cyvatix.shared.places.Country
import cyvatix.shared.places.CountryCode

internal object CountriesMapper {
    /**
     * associate keeps the last dto for a repeated code.
     */
    fun map(sign: String, source: List<CountryInfoDto>, language: String): Map<CountryCode, Country> =
        source.associate { dto ->
            val code = CountryCodeMapper.map(dto.code)
            code to Country(code = code, name = ContextStringMapper.map(sign, dto.name, language))
        }
}
