/*
 * Builds a City from its DTO by handing the code, localized name, time zone and airport codes to
 * sibling mappers, and by looking the country up in a map the caller supplies.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.CityInfoDto
import cyvatix.shared.places.City
import cyvatix.shared.places.Country
import cyvatix.shared.places.CountryCode
import cyvatix.shared.places.LocationIata

internal object CityMapper {

    fun map(
        sign: String,
        dto: CityInfoDto,
        language: String,
        countries: Map<CountryCode, Country>,
    ): City {
        val iata = LocationIataMapper.map(dto.code)
        // This goes through ContextStringMapper, so a name lacking the requested language is
        // logged and falls back rather than failing here.
        val name = ContextStringMapper.map(
            sign = sign,
            dto = dto.name,
            language = language
        )
        // Unlike an unknown airport in FlightMapper, an unknown country is fatal: error throws
        // IllegalStateException and no City is built.
        val country = countries[CountryCode(dto.country)] ?: error("Country ${dto.country} of city ${dto.code} hasn't found")
        return City(
            iata = iata,
            name = name,
            country = country,
            timezone = TimeZoneMapper.map(dto.timezone),
            airports = dto.airports.map { LocationIataMapper.map(it) },
        )
    }
}
