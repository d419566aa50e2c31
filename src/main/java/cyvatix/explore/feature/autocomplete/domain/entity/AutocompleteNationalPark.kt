/*
 * A picker entry known only by its name; the destination picker ignores taps on it.
 */
package cyvatix.explore.feature.autocomplete.domain.entity

data class AutocompleteNationalPark(
    override val source: AutocompletePlaceSource,
    val name: String,
) : AutocompletePlace()
