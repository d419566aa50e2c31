package cyvatix.explore.feature.autocomplete.domain.entity

import cyvatix.shared.places.Airport

/**
 * An airport shown nested in its city's entry.
 */
data class AutocompleteInnerAirport(
    override val source: AutocompletePlaceSource,
    val airport: Airport,
) : AutocompletePlace()
