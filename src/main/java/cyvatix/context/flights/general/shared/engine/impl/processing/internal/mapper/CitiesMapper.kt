/*
 * Builds cities keyed by their code, each linked to its country.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.CityInfoDto
import cyvatix.shared.places.City
import cyvatix.shared.places.Country
import cyvatix.shared.places.CountryCode
import cyvatix.shared.places.LocationIata

internal object CitiesMapper {
    /**
     * Keys come from each mapped city's iata, and a repeated code keeps the last city. Countries
     * go to CityMapper for each city.
     */
    fun map(
        sign: String,
        source: List<CityInfoDto>,
        language: String,
        countries: Map<CountryCode, Country>,
    ): Map<LocationIata, City> =
        source.map { CityMapper.map(sign, it, language, countries) }.associateBy { it.iata }
}
