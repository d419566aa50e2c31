/*
 * Holds the bank card kinds in a profile's payment settings.
 */
package cyvatix.shared.guestia.domain.entity.paymentmethods

data class GuestiaPaymentMethods(
    val bankCards: List<GuestiaBankCard>,
)
