/*
 * Countries, cities and airports, sent both with a search start and with each chunk.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.start.response

data class PlacesDto(
    val countries: List<CountryInfoDto>,
    val cities: List<CityInfoDto>,
    val airports: List<AirportInfoDto>,
)
