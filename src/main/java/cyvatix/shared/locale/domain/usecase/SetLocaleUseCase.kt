/*
 * Stores the chosen locale's language code through the repository, so later reads of the current
 * locale return it.
 */
package cyvatix.shared.locale.domain.usecase

import cyvatix.shared.locale.domain.entity.Locale
import cyvatix.shared.locale.domain.repository.CurrentLocaleRepository

class SetLocaleUseCase(
    private val currentLocaleRepository: CurrentLocaleRepository,
) {
    operator fun invoke(locale: Locale) {
        currentLocaleRepository.set(locale)
    }
}
