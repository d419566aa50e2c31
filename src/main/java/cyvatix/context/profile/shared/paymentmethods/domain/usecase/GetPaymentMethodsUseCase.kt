/*
 * Returns the payment methods saved on the device by calling PaymentMethodsRepository.get, with no
 * remote call of its own.
 */
package cyvatix.context.profile.shared.paymentmethods.domain.usecase

import cyvatix.context.profile.shared.paymentmethods.domain.repository.PaymentMethodsRepository
import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaPaymentMethods

class GetPaymentMethodsUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository,
) {
    operator fun invoke(): GuestiaPaymentMethods = paymentMethodsRepository.get()
}
