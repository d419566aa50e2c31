/*
 * Lists what the origin picker takes from its dependencies provider: the nearest places, the
 * builder that merges history and nearby places into items, place lookup and search, and the
 * origin history.
 */
package cyvatix.library.travelsdk.searchform.feature.airportselector.ui

import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.explore.feature.autocomplete.domain.repository.PlacesHistoryRepository
import cyvatix.library.dependencies.Dependencies
import cyvatix.library.travelsdk.searchform.feature.airportselector.data.LocationSearchRepository
import cyvatix.library.travelsdk.searchform.feature.airportselector.interactor.BuildOriginAutocompleteItemsUseCase

internal interface AirportSelectorDependencies : Dependencies {
    val locationSearchRepository: LocationSearchRepository
    val buildOriginAutocompleteItems: BuildOriginAutocompleteItemsUseCase
    val placesRepository: PlacesRepository
    val placesHistoryRepository: PlacesHistoryRepository
}
