package cyvatix.context.profile.shared.settings.domain.usecase

import cyvatix.shared.guestia.domain.repository.GuestiaProfileRepository
import cyvatix.shared.locale.domain.usecase.GetCurrentLocaleUseCase

/**
 * Sends the app's current language to the profile's settings, for the notifications it gets.
 */
class ActualizeRemoteNotificationLanguageUseCase(
    private val getCurrentLocale: GetCurrentLocaleUseCase,
    private val guestiaProfileRepository: GuestiaProfileRepository,
) {
    /**
     * Sends only the current locale's language code, read when this is called.
     */
    suspend operator fun invoke() = guestiaProfileRepository.setNotificationLanguage(getCurrentLocale().language.code)
}
