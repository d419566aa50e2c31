/*
 * A picker entry for an airport, together with where the entry came from.
 */
package cyvatix.explore.feature.autocomplete.domain.entity

import cyvatix.shared.places.Airport

data class AutocompleteAirport(
    override val source: AutocompletePlaceSource,
    val airport: Airport,
) : AutocompletePlace()
