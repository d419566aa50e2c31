/*
 * Builds a City from every item's city fields. An item typed city returns that City alone; any
 * other item gets a new Airport with the City as its city.
 */
package cyvatix.explore.feature.autocomplete.data.mapper

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteAirport
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteCity
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompletePlace
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompletePlaceSource
import cyvatix.shared.contextstring.ContextString
import cyvatix.shared.places.Airport
import cyvatix.shared.places.City
import cyvatix.shared.places.Coordinates
import cyvatix.shared.places.Country
import cyvatix.shared.places.CountryCode
import cyvatix.shared.places.LocationIata
import java.util.TimeZone

/**
 * A city of the places service becomes an [AutocompleteCity], any other place an
 * [AutocompleteAirport] of its city.
 */
class AutocompletePlaceConverter {

    fun convert(item: PlaceAutocompleteItem, source: AutocompletePlaceSource): AutocompletePlace {
        // Missing codes become empty text, and TimeZone.getTimeZone gives GMT for any zone ID it
        // cannot resolve; airports are always left empty.
        val city = City(
            iata = LocationIata(item.cityCode.orEmpty()),
            name = contextString(item.cityName),
            country = Country(CountryCode(item.countryCode.orEmpty()), contextString(item.countryName)),
            timezone = TimeZone.getTimeZone(item.timeZone.orEmpty()),
            airports = emptyList(),
        )
        // The check is an exact, case-sensitive match, so a null type or any other type falls
        // through to the airport branch.
        if (item.type == "city") return AutocompleteCity(source, city)
        val airport = Airport(
            name = contextString(item.name),
            iata = LocationIata(item.code.orEmpty()),
            coordinates = Coordinates(item.latitude ?: 0.0, item.longitude ?: 0.0),
            city = city,
        )
        return AutocompleteAirport(source, airport)
    }

    /**
     * Only the first ContextString argument is filled, with the given name; the other four are
     * null.
     */
    private fun contextString(name: String?) = ContextString(name, null, null, null, null)
}
