/*
 * Builds the autocomplete screen's whole view state for one direction and one typed text. build
 * fills a ContentBuilder in one of two ways, then turns it into the content list. With no text it
 * adds the initial content: the services, no favourite, and the last picked places for that
 * direction. Otherwise it adds one results block made from a places search. The search is an Rx
 * Single awaited inside the coroutine, so build must run in a coroutine and suspends until the
 * repository answers.
 */
package cyvatix.explore.feature.autocomplete.ui.state

import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.explore.feature.autocomplete.data.mapper.AutocompletePlaceConverter
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteDirectionType
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompletePlaceSource
import cyvatix.explore.feature.autocomplete.domain.entity.PlaceType
import cyvatix.explore.feature.autocomplete.domain.usecase.ComposeAutocompleteResultsUseCase
import cyvatix.explore.feature.autocomplete.domain.usecase.GetFilteredLegacyPlaceTypesUseCase
import cyvatix.explore.feature.autocomplete.domain.usecase.GetLastPickedPlacesUseCase
import cyvatix.explore.feature.autocomplete.ui.model.ServiceModel
import kotlinx.coroutines.rx2.await

/**
 * The picker's state for a typed text: with no text the services and the last picked places,
 * otherwise the places found, cities carrying their airports.
 */
class AutocompleteViewStateBuilder(
    private val services: List<ServiceModel>,
    private val placesRepository: PlacesRepository,
    private val placeConverter: AutocompletePlaceConverter,
    private val getFilteredLegacyPlaceTypes: GetFilteredLegacyPlaceTypesUseCase,
    private val composeAutocompleteResults: ComposeAutocompleteResultsUseCase,
    private val getLastPickedPlaces: GetLastPickedPlacesUseCase,
) {

    suspend fun build(direction: AutocompleteDirectionType, query: String): AutocompleteViewState {
        val content = ContentBuilder()
        // Blank covers both empty and whitespace-only text, so "  " still shows the initial
        // content instead of searching.
        if (query.isBlank()) {
            ContentFactoryInitial(services, favouritePlace = null, history = getLastPickedPlaces(direction))(content)
        } else {
            // If the search fails, await throws, so build throws and returns no state.
            val places = placesRepository.search(query, getFilteredLegacyPlaceTypes(PlaceType.entries), inSearchableOnly = true).await()
                .map { placeConverter.convert(it, AutocompletePlaceSource.SEARCH) }
            // Block runs the results factory on a fresh block and appends that block's rows to
            // content.
            Block(content, ContentFactoryResultsBlock(composeAutocompleteResults(places), query))
        }
        // The state always has exactly one point, the edited direction, which is also the focused
        // one; swapping, controls and select-first stay off.
        return AutocompleteViewState(
            focusedType = direction,
            points = listOf(AutocompletePointState(direction)),
            content = content.build(),
            canSwapDirections = false,
            controlsState = null,
            useUserInput = null,
            selectAllInput = false,
            highlightAndSwapEnabled = false,
            isPickerSelectFirstFeatureAllowed = false,
        )
    }
}
