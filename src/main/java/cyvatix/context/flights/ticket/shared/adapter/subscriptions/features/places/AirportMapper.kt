/*
 * Builds the shared Airport model from an autocomplete AirportData record and the IATA code it was
 * looked up by, filling each missing field with a fallback instead of failing.
 */
package cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.places

import cyvatix.common.places.service.autocomplete.entity.AirportData
import cyvatix.shared.contextstring.ContextString
import cyvatix.shared.places.Airport
import cyvatix.shared.places.City
import cyvatix.shared.places.Coordinates
import cyvatix.shared.places.Country
import cyvatix.shared.places.CountryCode
import cyvatix.shared.places.LocationIata
import java.util.TimeZone

class AirportMapper {
    /**
     * Missing coordinates become 0.0, a missing city code reuses the airport's code, a missing
     * country code becomes empty, and a missing time zone uses the device default; the city lists
     * only this airport.
     */
    fun map(iata: String, airport: AirportData): Airport = Airport(
        name = name(airport.name),
        iata = LocationIata(iata),
        coordinates = Coordinates(airport.latitude ?: 0.0, airport.longitude ?: 0.0),
        city = City(
            iata = LocationIata(airport.cityCode ?: iata),
            name = name(airport.cityName),
            country = Country(CountryCode(airport.countryCode.orEmpty()), name(airport.countryName)),
            timezone = airport.timeZone?.let(TimeZone::getTimeZone) ?: TimeZone.getDefault(),
            airports = listOf(LocationIata(iata)),
        ),
    )

    /**
     * Wraps a possibly null name with only its first argument set and the other four null.
     */
    private fun name(name: String?) = ContextString(name, null, null, null, null)
}
