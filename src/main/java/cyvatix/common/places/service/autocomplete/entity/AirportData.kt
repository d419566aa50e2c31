/*
 * Name and location details of an airport, each field nullable because toAirportData copies them
 * from the nullable PlaceAutocompleteItem fields.
 */
package cyvatix.common.places.service.autocomplete.entity

data class AirportData(
    val name: String?,
    val cityCode: String?,
    val cityName: String?,
    val countryCode: String?,
    val countryName: String?,
    val latitude: Double?,
    val longitude: Double?,
    val timeZone: String?,
)
