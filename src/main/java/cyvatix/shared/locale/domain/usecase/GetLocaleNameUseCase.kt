package cyvatix.shared.locale.domain.usecase

import cyvatix.shared.locale.domain.entity.Locale

/**
 * A locale's language named in itself, e.g. "Deutsch" for "de".
 */
class GetLocaleNameUseCase {
    operator fun invoke(locale: Locale): String {
        val javaLocale = java.util.Locale(locale.language.code)
        // Capitalised by the language's own rules, since e.g. "español" comes lowercase.
        return javaLocale.getDisplayLanguage(javaLocale).replaceFirstChar { it.titlecase(javaLocale) }
    }
}
