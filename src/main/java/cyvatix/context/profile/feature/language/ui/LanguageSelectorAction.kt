/*
 * User actions on the language screen: going back, picking a locale, or typing in the search
 * field.
 */
package cyvatix.context.profile.feature.language.ui

import cyvatix.shared.locale.domain.entity.Locale

sealed class LanguageSelectorAction {
    object BackClicked : LanguageSelectorAction()
    data class LanguageClicked(val locale: Locale) : LanguageSelectorAction()
    data class SearchInputChanged(val input: String) : LanguageSelectorAction()
}
