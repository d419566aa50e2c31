/*
 * Fills a Block with one entry per search result, in result order, choosing the kind of entry from
 * each place's runtime type.
 */
package cyvatix.explore.feature.autocomplete.ui.state

import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteCity
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteCountry
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompletePlace

/**
 * Builds the search results block.
 *
 * Contains:
 * [City]
 * [Country]
 * [Place]
 */
class ContentFactoryResultsBlock(
  private val results: List<AutocompletePlace>,
  private val query: CharSequence
) : (Block) -> Unit {
  override fun invoke(block: Block) {
    // Cities and plain places receive the query but countries do not. Any AutocompletePlace that
    // is neither a city nor a country falls through to Place.
    results.forEach { place ->
      when (place) {
        is AutocompleteCity -> City(block, place, query)
        is AutocompleteCountry -> Country(block, place)
        else -> Place(block, place, query)
      }
    }
  }
}
