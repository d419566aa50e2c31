package cyvatix.shared.guestia.domain.entity

import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaPaymentMethods

/**
 * The signed-in user's profile on the guestia service.
 */
data class GuestiaProfile(
    val settings: Settings?,
) {
    /**
     * Any level may be null: the settings, payment methods and language alike.
     */
    data class Settings(
        val paymentMethods: GuestiaPaymentMethods?,
        val notificationLanguage: String?,
    )
}
