/*
 * What the destination picker needs from its host: the builder of its list state and the history
 * of picked places.
 */
package cyvatix.explore.feature.autocomplete.ui

import cyvatix.explore.feature.autocomplete.domain.repository.PlacesHistoryRepository
import cyvatix.explore.feature.autocomplete.ui.state.AutocompleteViewStateBuilder
import cyvatix.library.dependencies.Dependencies

interface AutocompleteDependencies : Dependencies {
    val autocompleteViewStateBuilder: AutocompleteViewStateBuilder
    val placesHistoryRepository: PlacesHistoryRepository
}
