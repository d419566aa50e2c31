package cyvatix.context.devsettings.shared.preferences

import android.content.SharedPreferences

/**
 * Developer settings kept in [preferences]; each is off until set.
 */
class DevSettings(
    private val preferences: SharedPreferences,
) {

    val highlightAssistedAgenciesInFilters = BooleanValue("highlight_assisted_agencies_in_filters")

    /**
     * Read at every access, so a changed preference shows at once; a missing key reads false.
     */
    inner class BooleanValue(private val key: String) {
        val value: Boolean
            get() = preferences.getBoolean(key, false)
    }
}
