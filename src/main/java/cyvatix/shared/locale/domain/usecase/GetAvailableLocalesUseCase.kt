package cyvatix.shared.locale.domain.usecase

import cyvatix.shared.locale.domain.entity.Locale

/**
 * The locales the app offers, in the order the language list shows them.
 */
class GetAvailableLocalesUseCase {
    operator fun invoke(): List<Locale> = LANGUAGE_CODES.map { Locale(Locale.Language(it)) }

    private companion object {
        /**
         * Order here is the order shown; each code becomes one Locale.
         */
        val LANGUAGE_CODES = listOf("en", "de", "es", "fr", "it", "pt", "ru", "tr")
    }
}
