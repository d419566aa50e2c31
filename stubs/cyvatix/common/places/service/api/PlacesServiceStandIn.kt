// Stands in for the places server (autocomplete and nearest places). Answers from a small data
// file of cities, airports and stations (res/raw/places_stand_in.csv, passed in as text): places
// of the asked types whose code is the term or whose name or city name starts with it, and the
// airports nearest to the user's country (its first city in the file).
package cyvatix.common.places.service.api

import io.reactivex.Single
import java.util.Locale
import kotlin.math.cos
import kotlin.math.pow

class PlacesServiceStandIn(
    csv: String,
) : PlacesService {

    /** The places of the data file, also the flight search stand-in's. */
    val places = places(csv)

    override fun autocomplete(term: String, locale: String, types: Array<String>): Single<List<PlaceDto>> =
        Single.fromCallable {
            places
                .filter { types.isEmpty() || it.type in types }
                .mapNotNull { place ->
                    when {
                        place.code.equals(term, ignoreCase = true) -> 0
                        place.name.startsWith(term, ignoreCase = true) -> 1
                        place.cityName.startsWith(term, ignoreCase = true) -> 2
                        else -> null
                    }?.let { rank -> rank to place }
                }
                .sortedBy { it.first }
                .map { it.second }
        }

    override fun getNearestPlaces(locale: String): Single<List<PlaceDto>> = Single.fromCallable {
        val here = places.firstOrNull { it.type == "city" && it.countryCode == Locale.getDefault().country }
        if (here == null) {
            emptyList()
        } else {
            places.filter { it.type == "airport" }.sortedBy { it.distanceTo(here) }.take(NEAREST_COUNT)
        }
    }

    /** Squared equirectangular distance, enough to order places. */
    private fun PlaceDto.distanceTo(other: PlaceDto): Double =
        (latitude - other.latitude).pow(2) +
            ((longitude - other.longitude) * cos(Math.toRadians((latitude + other.latitude) / 2))).pow(2)

    companion object {
        private const val NEAREST_COUNT = 5

        fun places(csv: String): List<PlaceDto> = csv.lineSequence()
            .filter { it.isNotBlank() && !it.startsWith("#") }
            .map { it.split(";") }
            .toList()
            .let { rows ->
                val cityNames = rows.filter { it[0] == "city" }.associate { it[1] to it[2] }
                rows.map { row ->
                    PlaceDto(
                        type = row[0],
                        code = row[1],
                        name = row[2],
                        cityCode = row[3],
                        cityName = cityNames.getValue(row[3]),
                        countryCode = row[4],
                        countryName = row[5],
                        latitude = row[6].toDouble(),
                        longitude = row[7].toDouble(),
                        timeZone = row[8],
                        searchable = row[9] == "1",
                    )
                }
            }
    }
}
