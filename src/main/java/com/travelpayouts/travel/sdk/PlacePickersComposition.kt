/*
 * Builds and holds the objects behind two place pickers: the origin's airport selector and the
 * destination's autocomplete. It implements both dependency interfaces, so one instance can serve
 * both screens. Several instances are each built once and passed to more than one consumer: the
 * history repository, the place converter and the legacy-type filter. The nearest-places lookup
 * and the origin items come from SearchHelpersComposition, so both pickers use the same objects as
 * the search form. Property initializers run in declaration order, so each shared object is
 * declared above the first property that uses it.
 */
package com.travelpayouts.travel.sdk

import android.content.SharedPreferences
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.explore.feature.autocomplete.data.mapper.AutocompletePlaceConverter
import cyvatix.explore.feature.autocomplete.data.repository.PreferencesPlacesHistoryRepository
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteServiceType
import cyvatix.explore.feature.autocomplete.domain.entity.PlaceType
import cyvatix.explore.feature.autocomplete.domain.entity.PlaceTypeFilter
import cyvatix.explore.feature.autocomplete.domain.usecase.ComposeAutocompleteResultsUseCase
import cyvatix.explore.feature.autocomplete.domain.usecase.GetFilteredLegacyPlaceTypesUseCase
import cyvatix.explore.feature.autocomplete.domain.usecase.GetHistoryLegacyPlaceTypesUseCase
import cyvatix.explore.feature.autocomplete.domain.usecase.GetLastPickedPlacesUseCase
import cyvatix.explore.feature.autocomplete.ui.AutocompleteDependencies
import cyvatix.explore.feature.autocomplete.ui.model.ServiceModel
import cyvatix.explore.feature.autocomplete.ui.state.AutocompleteViewStateBuilder
import cyvatix.library.android.resource.TextModel
import cyvatix.library.travelsdk.searchform.feature.airportselector.ui.AirportSelectorDependencies
import daldedex.volspaschers.R

/**
 * The place pickers' part of the object graph: the origin's airport selector and the destination's
 * autocomplete, sharing the picked places history.
 */
internal class PlacePickersComposition(
    preferences: SharedPreferences,
    override val placesRepository: PlacesRepository,
    searchHelpers: SearchHelpersComposition,
) : AirportSelectorDependencies, AutocompleteDependencies {

    /**
     * The one history instance, kept in the given SharedPreferences. It serves the airport
     * selector through this override and is also passed to GetLastPickedPlacesUseCase below, so
     * both pickers go through the same store.
     */
    override val placesHistoryRepository = PreferencesPlacesHistoryRepository(preferences)

    /**
     * These are the same instances SearchHelpersComposition owns, not copies.
     * SearchFormComposition takes the same locationSearchRepository.
     */
    override val locationSearchRepository = searchHelpers.locationSearchRepository
    override val buildOriginAutocompleteItems = searchHelpers.buildOriginAutocompleteItems

    /**
     * One converter, shared by the view state builder and by the last picked places use case.
     */
    private val placeConverter = AutocompletePlaceConverter()
    /**
     * The filter is built from the set of every PlaceType entry. Adding a new PlaceType constant
     * therefore adds it to the filter without editing this line. The same use case is passed to
     * the builder and, wrapped in GetHistoryLegacyPlaceTypesUseCase, to the history lookup, so
     * both apply one filter.
     */
    private val getFilteredLegacyPlaceTypes = GetFilteredLegacyPlaceTypesUseCase(PlaceTypeFilter(PlaceType.entries.toSet()))

    /**
     * Five autocomplete services are listed, each pairing a service type with its string resource.
     * The builder also gets the places repository, the shared converter and filter, and a
     * last-picked-places use case built from the history repository above.
     */
    override val autocompleteViewStateBuilder = AutocompleteViewStateBuilder(
        services = listOf(
            ServiceModel(AutocompleteServiceType.MULTI_CITY, TextModel.Res(R.string.autocomplete_service_multi_city)),
            ServiceModel(AutocompleteServiceType.ANYWHERE, TextModel.Res(R.string.autocomplete_service_anywhere)),
            ServiceModel(AutocompleteServiceType.WEEKENDS, TextModel.Res(R.string.autocomplete_service_weekends)),
            ServiceModel(AutocompleteServiceType.HOT_TICKETS, TextModel.Res(R.string.autocomplete_service_hot_tickets)),
            ServiceModel(AutocompleteServiceType.EVENTS, TextModel.Res(R.string.autocomplete_service_events)),
        ),
        placesRepository = placesRepository,
        placeConverter = placeConverter,
        getFilteredLegacyPlaceTypes = getFilteredLegacyPlaceTypes,
        composeAutocompleteResults = ComposeAutocompleteResultsUseCase(),
        getLastPickedPlaces = GetLastPickedPlacesUseCase(
            placesRepository,
            placesHistoryRepository,
            placeConverter,
            GetHistoryLegacyPlaceTypesUseCase(getFilteredLegacyPlaceTypes),
        ),
    )
}
