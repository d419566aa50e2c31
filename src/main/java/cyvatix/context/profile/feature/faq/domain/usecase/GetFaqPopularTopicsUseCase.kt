/*
 * Returns the popular FAQ topics whose language code matches the current locale's language,
 * ignoring case, and falls back to topics tagged with the "default" code when none match.
 */
package cyvatix.context.profile.feature.faq.domain.usecase

import cyvatix.context.profile.feature.faq.domain.entity.FaqTopic
import cyvatix.context.profile.feature.faq.domain.repository.FaqWebViewRepository
import cyvatix.shared.locale.domain.repository.CurrentLocaleRepository

class GetFaqPopularTopicsUseCase(
    private val faqWebViewRepository: FaqWebViewRepository,
    private val currentLocaleRepository: CurrentLocaleRepository,
) {
    operator fun invoke(): List<FaqTopic> {
        val currentLanguageCode = currentLocaleRepository.get().language.code
        val popularTopics = faqWebViewRepository.getPopularTopics()

        return popularTopics
            .filterByLanguage(currentLanguageCode)
            .ifEmpty {
                // The fallback filters the same fetched list, so the repository is queried once;
                // if no topic is tagged "default" either, the result is empty.
                popularTopics.filterByLanguage(defaultLanguageCode)
            }
    }

    private fun Iterable<FaqTopic>.filterByLanguage(languageCode: String): List<FaqTopic> {
        return filter { it.languageCode.equals(languageCode, ignoreCase = true) }
    }

    private companion object {
        const val defaultLanguageCode = "default"
    }
}
