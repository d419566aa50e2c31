/*
 * Language screen state: the search text, the current locale and the listed languages, each a
 * locale with its name.
 */
package cyvatix.context.profile.feature.language.ui

import cyvatix.shared.locale.domain.entity.Locale

internal data class LanguageSelectorScreenState(
    val searchInput: String,
    val currentLocale: Locale,
    val languages: List<LanguageInfo>,
) {
    data class LanguageInfo(
        val locale: Locale,
        val name: String,
    )
}
