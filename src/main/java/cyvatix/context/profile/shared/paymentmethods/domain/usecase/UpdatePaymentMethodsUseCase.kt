package cyvatix.context.profile.shared.paymentmethods.domain.usecase

import cyvatix.context.profile.shared.paymentmethods.domain.repository.PaymentMethodsRepository
import cyvatix.shared.guestia.domain.repository.GuestiaProfileRepository

/**
 * Syncs the locally stored payment methods with the ones in the profile settings.
 */
class UpdatePaymentMethodsUseCase(
    private val getPaymentMethods: GetPaymentMethodsUseCase,
    private val guestiaProfileRepository: GuestiaProfileRepository,
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val setPaymentMethods: SetPaymentMethodsUseCase

) {
    /**
     * Local cards win over server cards whenever both exist; the server list is copied locally
     * only when the local list is empty.
     */
    suspend fun invoke() {
        // A missing profile or settings leaves this null, which the first branch treats as having
        // no server cards.
        val serverPaymentMethods = guestiaProfileRepository.getProfile()?.settings?.paymentMethods
        val localPaymentMethods = getPaymentMethods()

        // Only the first matching branch runs, so when both lists are empty nothing is written
        // anywhere.
        when {
            // take the server's cards when we have none locally
            serverPaymentMethods?.bankCards.isNullOrEmpty().not() && localPaymentMethods.bankCards.isEmpty()
                -> paymentMethodsRepository.set(serverPaymentMethods)

            // if our cards list isn't empty update the server
            localPaymentMethods.bankCards.isNotEmpty()
                -> setPaymentMethods(localPaymentMethods)
        }
    }
}
