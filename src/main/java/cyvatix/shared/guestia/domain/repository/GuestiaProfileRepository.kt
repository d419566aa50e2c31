package cyvatix.shared.guestia.domain.repository

import cyvatix.shared.guestia.domain.entity.GuestiaProfile
import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaPaymentMethods

/**
 * Every member suspends, so each must be called from a coroutine.
 */
interface GuestiaProfileRepository {
    /** The signed-in user's profile, or null when no one is signed in. */
    suspend fun getProfile(): GuestiaProfile?

    suspend fun setPaymentMethods(paymentMethods: GuestiaPaymentMethods)

    suspend fun setNotificationLanguage(languageCode: String)
}
