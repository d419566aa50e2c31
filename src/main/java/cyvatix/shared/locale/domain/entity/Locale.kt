/*
 * An app locale identified only by its language code.
 */
package cyvatix.shared.locale.domain.entity

data class Locale(
    val language: Language,
) {
    data class Language(
        val code: String,
    )
}
