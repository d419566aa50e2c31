/*
 * Extension functions that convert places-service results: a PlaceDto into an autocomplete item,
 * and that item into airport data for callers that need only the name and location fields.
 */
package cyvatix.common.places.service.autocomplete

import cyvatix.common.places.service.api.PlaceDto
import cyvatix.common.places.service.autocomplete.entity.AirportData
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem

/**
 * Copies all eleven fields unchanged; the non-null DTO values fill nullable slots.
 */
fun PlaceDto.toPlaceAutocompleteItem() = PlaceAutocompleteItem(
    type = type,
    code = code,
    name = name,
    cityCode = cityCode,
    cityName = cityName,
    countryCode = countryCode,
    countryName = countryName,
    latitude = latitude,
    longitude = longitude,
    timeZone = timeZone,
    searchable = searchable,
)

/**
 * Drops type, code and searchable; the other eight fields pass through, nulls included.
 */
fun PlaceAutocompleteItem.toAirportData() = AirportData(
    name = name,
    cityCode = cityCode,
    cityName = cityName,
    countryCode = countryCode,
    countryName = countryName,
    latitude = latitude,
    longitude = longitude,
    timeZone = timeZone,
)
