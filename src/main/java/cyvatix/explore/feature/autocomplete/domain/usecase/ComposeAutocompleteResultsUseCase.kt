/*
 * Merges a flat autocomplete list so that each city in it carries its airports nested inside it. A
 * first pass collects the cities and groups the airports by their city's IATA code. A second pass
 * walks the input in order and emits each city once, at the position where that city or one of its
 * airports first appears. Airports with no matching city stay at the top level, countries and
 * national parks pass through unchanged, and inner airports are dropped. The work runs on
 * Dispatchers.Default.
 */
package cyvatix.explore.feature.autocomplete.domain.usecase

import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteAirport
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteCity
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteCountry
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteInnerAirport
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteNationalPark
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompletePlace
import cyvatix.shared.places.LocationIata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComposeAutocompleteResultsUseCase {

    suspend operator fun invoke(
        places: List<AutocompletePlace>,
    ): List<AutocompletePlace> = withContext(Dispatchers.Default) {
        // Grouping
        val cities = mutableSetOf<AutocompleteCity>()
        // Airports grouped by the IATA code of their city
        val autocompleteAirports = mutableMapOf<LocationIata, MutableList<AutocompleteAirport>>()

        // First pass: a repeated equal city collapses in the set, and airports keep their input
        // order within each IATA group.
        places.forEach {
            when (it) {
                is AutocompleteCity -> cities += it
                is AutocompleteAirport -> autocompleteAirports.getOrPut(it.airport.city.iata) { mutableListOf() } += it
                else -> Unit
            }
        }

        // Appending airports to cities
        val resultList = mutableListOf<AutocompletePlace>()
        places.forEach {
            when (it) {
                is AutocompleteAirport -> {
                    // Cities are matched by IATA code here. tryAddCity, however, checks for an
                    // earlier emission by comparing the whole city value.
                    val autocompleteCity = cities.find { autocompleteCity ->
                        autocompleteCity.city.iata == it.airport.city.iata
                    }

                    // Example: the input [airport A of city X, city X] gives [X with innerAirports
                    // [A]]. The later X entry is skipped because X was already emitted.
                    if (autocompleteCity != null) {
                        // the airport is shown nested in its city
                        tryAddCity(resultList, autocompleteCity, autocompleteAirports)
                    } else {
                        // we dont have city for this airport, leave it as is
                        resultList.add(it)
                    }
                }
                is AutocompleteCity -> tryAddCity(resultList, it, autocompleteAirports)
                is AutocompleteCountry, is AutocompleteNationalPark -> resultList.add(it)
                // Inner airports are not listed on their own
                is AutocompleteInnerAirport -> Unit
            }
        }

        return@withContext resultList
    }

    fun tryAddCity(
        places: MutableList<AutocompletePlace>,
        autocompleteCity: AutocompleteCity,
        autocompleteAirports: Map<LocationIata, List<AutocompleteAirport>>,
    ) {
        // Scans everything emitted so far, so a city reached again, through another of its
        // airports or a repeat entry, is not added twice.
        val isCityAlreadyAddedToResult = places.any {
            it is AutocompleteCity && it.city == autocompleteCity.city
        }

        if (!isCityAlreadyAddedToResult) {
            // A city whose airports are absent from the input gets an empty innerAirports list,
            // which replaces whatever it held before.
            val airportsOfCity: List<AutocompleteAirport> = autocompleteAirports[autocompleteCity.city.iata] ?: emptyList()
            val mergedCity: AutocompleteCity = composeCity(autocompleteCity, airportsOfCity)
            places.add(mergedCity)
        }
    }

    fun composeCity(
        city: AutocompleteCity,
        nestedAirports: List<AutocompleteAirport>,
    ): AutocompleteCity {
        // All other fields are kept. Each inner airport takes the city's source, not the source of
        // the airport entry it came from.
        return city.copy(
            innerAirports = nestedAirports.map {
                AutocompleteInnerAirport(
                    source = city.source,
                    airport = it.airport,
                )
            },
        )
    }
}
