/*
 * Returns the current locale from the repository: the stored code, else the device's default
 * language.
 */
package cyvatix.shared.locale.domain.usecase

import cyvatix.shared.locale.domain.entity.Locale
import cyvatix.shared.locale.domain.repository.CurrentLocaleRepository

class GetCurrentLocaleUseCase(
    private val currentLocaleRepository: CurrentLocaleRepository,
) {
    operator fun invoke(): Locale = currentLocaleRepository.get()
}
