package cyvatix.explore.feature.autocomplete.data.repository

import android.content.SharedPreferences
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteDirectionType
import cyvatix.explore.feature.autocomplete.domain.repository.PlacesHistoryRepository

/**
 * Keeps the history in the app's preferences, read on every call, so it is always actual.
 */
class PreferencesPlacesHistoryRepository(
    private val preferences: SharedPreferences,
) : PlacesHistoryRepository {

    /**
     * There is nothing to load ahead, since every read goes to preferences.
     */
    override fun isActualized(): Boolean = true

    override fun actualize() = Unit

    override fun getAll(direction: AutocompleteDirectionType): List<String> =
        preferences.getString(key(direction), null)?.split(SEPARATOR).orEmpty()

    /**
     * Puts [query] first; an earlier pick of it moves up rather than repeating.
     */
    override fun add(direction: AutocompleteDirectionType, query: String) {
        // For example, history [MOW, LED] plus LED gives [LED, MOW]; the list is never trimmed.
        val queries = listOf(query) + (getAll(direction) - query)
        // apply updates memory at once, so the next getAll already sees the change.
        preferences.edit().putString(key(direction), queries.joinToString(SEPARATOR)).apply()
    }

    /**
     * One key per direction, so origins and destinations keep separate histories.
     */
    private fun key(direction: AutocompleteDirectionType) = "autocomplete_history_${direction.name}"

    private companion object {
        const val SEPARATOR = ","
    }
}
