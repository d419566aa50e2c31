/*
 * A picker entry for a city, with nested airports that are empty by default.
 */
package cyvatix.explore.feature.autocomplete.domain.entity

import cyvatix.shared.places.City

data class AutocompleteCity(
    override val source: AutocompletePlaceSource,
    val city: City,
    val innerAirports: List<AutocompleteInnerAirport> = emptyList(),
) : AutocompletePlace()
