/*
 * A picker entry for a country; the destination picker ignores taps on it.
 */
package cyvatix.explore.feature.autocomplete.domain.entity

import cyvatix.shared.places.Country

data class AutocompleteCountry(
    override val source: AutocompletePlaceSource,
    val country: Country,
) : AutocompletePlace()
