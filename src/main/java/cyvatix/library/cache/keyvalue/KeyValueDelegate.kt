package cyvatix.library.cache.keyvalue

import android.content.SharedPreferences

/**
 * A string key-value store kept in the app's preferences.
 */
class KeyValueDelegate(
    private val preferences: SharedPreferences,
) {

    fun putString(key: String, value: String) {
        // apply writes to disk asynchronously, but the new value is readable at once.
        preferences.edit().putString(key, value).apply()
    }
}
