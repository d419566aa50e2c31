/*
 * Each typed value wraps one key and reads or writes the preferences on every access, caching
 * nothing.
 */
package cyvatix.shared.preferences

import android.content.SharedPreferences

/**
 * The app's settings kept in [preferences].
 */
class AppPreferences(
    private val preferences: SharedPreferences,
) {

    val searchFinishedNotificationId = IntValue("search_finished_notification_id")
    val currencyCode = StringValue("currency_code")
    val localeCode = StringValue("locale_code")

    inner class IntValue(private val key: String) {
        // Reads 0 when the key has never been written.
        var value: Int
            get() = preferences.getInt(key, 0)
            set(value) = preferences.edit().putInt(key, value).apply()
    }

    inner class StringValue(private val key: String) {
        /**
         * Reads null when unset; writing null removes the key.
         */
        var value: String?
            get() = preferences.getString(key, null)
            set(value) = preferences.edit().putString(key, value).apply()
    }
}
