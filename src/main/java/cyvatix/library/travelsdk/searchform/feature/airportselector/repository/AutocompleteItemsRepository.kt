/*
 * Builds new header items for the nearby-places and history sections; headers made for the same
 * section are equal, since they are data classes.
 */
package cyvatix.library.travelsdk.searchform.feature.airportselector.repository

import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem

/**
 * The section headers of the origin suggestions.
 */
class AutocompleteItemsRepository {

    fun locationHeader(): AutocompleteItem = AutocompleteHeaderItem(AutocompleteHeaderItem.Section.LOCATION)

    fun historyHeader(): AutocompleteItem = AutocompleteHeaderItem(AutocompleteHeaderItem.Section.HISTORY)
}
