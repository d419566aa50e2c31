/*
 * Builds airports keyed by their code, with localized names and cities taken from the given city
 * map.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.AirportInfoDto
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.FlightMapper.emptyAirport
import cyvatix.shared.places.Airport
import cyvatix.shared.places.City
import cyvatix.shared.places.Coordinates
import cyvatix.shared.places.LocationIata

/**
 * An airport whose city is unknown gets the placeholder airport's city.
 */
internal object AirportsMapper {
    /**
     * associate keeps the last entry for a repeated code, so a duplicate dto replaces the earlier
     * airport.
     */
    fun map(
        sign: String,
        source: List<AirportInfoDto>,
        language: String,
        cities: Map<LocationIata, City>,
    ): Map<LocationIata, Airport> =
        source.associate { dto ->
            val iata = LocationIataMapper.map(dto.code)
            // The name is localized through ContextStringMapper with the search sign and language.
            // The city is looked up by the dto's city code turned into a LocationIata.
            iata to Airport(
                name = ContextStringMapper.map(sign, dto.name, language),
                iata = iata,
                coordinates = Coordinates(dto.latitude, dto.longitude),
                city = cities[LocationIataMapper.map(dto.city)] ?: iata.emptyAirport().city,
            )
        }
}
