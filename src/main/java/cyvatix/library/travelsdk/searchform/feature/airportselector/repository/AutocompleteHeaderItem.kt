package cyvatix.library.travelsdk.searchform.feature.airportselector.repository

import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem

/**
 * The header over a section of suggestions: places near the user, or the search history.
 */
data class AutocompleteHeaderItem(val section: Section) : AutocompleteItem {

    /**
     * LOCATION gets the nearby title, and any other section gets the history title.
     */
    enum class Section {
        LOCATION,
        HISTORY,
    }
}
