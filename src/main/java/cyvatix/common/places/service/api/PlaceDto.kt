package cyvatix.common.places.service.api

/**
 * A place as the places service sends it: a city, an airport or a station. For a city, [cityCode]
 * and [cityName] are its own.
 */
data class PlaceDto(
    val type: String,
    val code: String,
    val name: String,
    val cityCode: String,
    val cityName: String,
    val countryCode: String,
    val countryName: String,
    val latitude: Double,
    val longitude: Double,
    val timeZone: String,
    val searchable: Boolean,
)
