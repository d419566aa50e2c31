/*
 * Saves a new set of payment methods to the device store first and then to the remote profile
 * through GuestiaProfileRepository.
 */
package cyvatix.context.profile.shared.paymentmethods.domain.usecase

import cyvatix.context.profile.shared.paymentmethods.domain.repository.PaymentMethodsRepository
import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaPaymentMethods
import cyvatix.shared.guestia.domain.repository.GuestiaProfileRepository

/**
 * Keeps the payment methods on the device and in the profile settings.
 */
class SetPaymentMethodsUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val guestiaProfileRepository: GuestiaProfileRepository,
) {
    suspend operator fun invoke(paymentMethods: GuestiaPaymentMethods) {
        // The local write runs before the suspending call, so if the profile update fails or is
        // cancelled, the device already holds the new value.
        paymentMethodsRepository.set(paymentMethods)
        guestiaProfileRepository.setPaymentMethods(paymentMethods)
    }
}
