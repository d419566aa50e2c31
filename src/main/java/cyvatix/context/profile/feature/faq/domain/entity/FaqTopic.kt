package cyvatix.context.profile.feature.faq.domain.entity

/**
 * A help page, in the language of [languageCode] ("default" for the fallback topics).
 */
data class FaqTopic(
    val title: String,
    val url: String,
    val languageCode: String,
)
