/*
 * Builds the ordered suggestion list for origin selection from favourite, nearby and history
 * airports, with section headers supplied by the repository. The IATA codes of the favourites are
 * collected first, and nearby and history items with a matching code are dropped so that no
 * airport appears twice. The favourites then go either below or above the location header,
 * depending on whether any nearby airport was a favourite. After them come the remaining nearby
 * items, the history header, and the remaining history. The history header is added even when the
 * history list is empty.
 */
package cyvatix.library.travelsdk.searchform.feature.airportselector.interactor

import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.library.travelsdk.searchform.feature.airportselector.repository.AutocompleteItemsRepository

internal class BuildOriginAutocompleteItemsUseCase(
    private val autocompleteItemsRepository: AutocompleteItemsRepository
) {
    operator fun invoke(
        historyAirportItems: List<AutocompleteItem>,
        nearAirportsItems: List<AutocompleteItem>,
        favouriteOriginAirports: List<AutocompleteItem.FavouritePlaceItem>
    ): List<AutocompleteItem> {

        // Null and blank codes are left out, so no item with a blank code counts as a favourite.
        val favouriteAirportIatas = favouriteOriginAirports.map { it.airport.code.orEmpty() }.filterNot(String::isBlank)

        // Avoid duplicates from near airports
        val nearAirportsWithoutFavouriteAirports = nearAirportsItems.filterNot {
            it.isFavourite(favouriteAirportIatas)
        }
        // True when at least one nearby airport was a favourite: with 3 nearby items and 1 of them
        // removed, 2 < 3 gives true.
        val isNearWantedAirportExist = nearAirportsWithoutFavouriteAirports.size < nearAirportsItems.size

        // Avoid duplicates from history
        val historyAirportItemsWithoutFavouriteAirports = historyAirportItems.filterNot {
            it.isFavourite(favouriteAirportIatas)
        }

        val autocompleteList = mutableListOf<AutocompleteItem>()
        // When a favourite is also nearby, the favourites are placed under the location header so
        // they sit in the nearby section.
        if (isNearWantedAirportExist) {
            autocompleteList.add(autocompleteItemsRepository.locationHeader())
            autocompleteList.addAll(favouriteOriginAirports)
        } else {
            autocompleteList.addAll(favouriteOriginAirports)
            autocompleteList.add(autocompleteItemsRepository.locationHeader())
        }
        autocompleteList.addAll(nearAirportsWithoutFavouriteAirports)
        autocompleteList.add(autocompleteItemsRepository.historyHeader())
        autocompleteList.addAll(historyAirportItemsWithoutFavouriteAirports)

        return autocompleteList
    }

    /**
     * Only PlaceAutocompleteItem has a code to compare, so headers and other item types are never
     * removed.
     */
    fun AutocompleteItem.isFavourite(favouriteAirportIatas: List<String>): Boolean {
        return this is PlaceAutocompleteItem && code in favouriteAirportIatas
    }
}
