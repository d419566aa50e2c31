package cyvatix.explore.feature.autocomplete.domain.repository

import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteDirectionType

/**
 * The places picked per direction, each kept as the query that finds it again (its code), newest
 * first.
 */
interface PlacesHistoryRepository {

    fun isActualized(): Boolean

    fun actualize()

    fun getAll(direction: AutocompleteDirectionType): List<String>

    /**
     * Histories are kept per direction; adding to one leaves the other untouched.
     */
    fun add(direction: AutocompleteDirectionType, query: String)
}
