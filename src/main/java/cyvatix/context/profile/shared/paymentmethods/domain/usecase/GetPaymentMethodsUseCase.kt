package cyvatix.context.profile.shared.paymentmethods.domain.usecase

import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaPaymentMethods
import cyvatix.shared.guestia.domain.repository.GuestiaProfileRepository
import kotlinx.coroutines.runBlocking

/**
 * The user's payment methods, as the profile's settings hold them; none when no one is signed in.
 */
class GetPaymentMethodsUseCase(
    private val guestiaProfileRepository: GuestiaProfileRepository,
) {
    operator fun invoke(): GuestiaPaymentMethods =
        runBlocking { guestiaProfileRepository.getProfile() }?.settings?.paymentMethods ?: GuestiaPaymentMethods(emptyList())
}
