package cyvatix.shared.locale.domain.repository

import cyvatix.shared.locale.domain.entity.Locale
import cyvatix.shared.preferences.AppPreferences

/**
 * The app's locale, kept in preferences; the device's language until one is set.
 */
class CurrentLocaleRepository(
    private val appPreferences: AppPreferences,
) {

    /**
     * Until one is set, falls back to the device language, e.g. "de"; that fallback is never
     * stored.
     */
    fun get(): Locale = Locale(
        Locale.Language(appPreferences.localeCode.value ?: java.util.Locale.getDefault().language),
    )

    fun set(locale: Locale) {
        appPreferences.localeCode.value = locale.language.code
    }
}
