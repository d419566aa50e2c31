package cyvatix.flights.search.sorttickets.domain

import android.content.SharedPreferences
import cyvatix.context.flights.general.shared.engine.model.SortType

/**
 * The sort type the user chose, kept in preferences under [KEY]; by price until one is chosen.
 */
internal class GetSortingTypeUseCase(
    private val preferences: SharedPreferences,
) {
    /**
     * The stored string must be a SortType name; valueOf throws on any other string.
     */
    operator fun invoke(): SortType =
        preferences.getString(KEY, null)?.let(SortType::valueOf) ?: SortType.PRICE

    companion object {
        const val KEY = "sort_type"
    }
}
