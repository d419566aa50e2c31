// Stands in for the guestia profile service: the profile's settings (payment methods and the
// notifications' language) kept in the app's storage.
package cyvatix.shared.guestia

import android.content.SharedPreferences
import cyvatix.shared.guestia.domain.entity.GuestiaProfile
import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaBankCard
import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaPaymentMethods
import cyvatix.shared.guestia.domain.repository.GuestiaProfileRepository

class GuestiaProfileStandIn(
    private val preferences: SharedPreferences,
) : GuestiaProfileRepository {

    override suspend fun getProfile() = GuestiaProfile(
        GuestiaProfile.Settings(
            GuestiaPaymentMethods(
                preferences.getString(CARDS, null).orEmpty().split(',').filter { it.isNotEmpty() }.map(GuestiaBankCard::valueOf),
            ),
            preferences.getString(LANGUAGE, null),
        ),
    )

    override suspend fun setPaymentMethods(paymentMethods: GuestiaPaymentMethods) =
        preferences.edit().putString(CARDS, paymentMethods.bankCards.joinToString(",") { it.name }).apply()

    override suspend fun setNotificationLanguage(languageCode: String) = preferences.edit().putString(LANGUAGE, languageCode).apply()

    private companion object {
        const val CARDS = "guestia_payment_methods"
        const val LANGUAGE = "guestia_notification_language"
    }
}
