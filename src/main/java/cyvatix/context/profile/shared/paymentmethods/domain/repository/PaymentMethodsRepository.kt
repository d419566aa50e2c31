/*
 * Stores the chosen bank cards in SharedPreferences as one comma-joined string of enum names, and
 * reads that string back into GuestiaPaymentMethods.
 */
package cyvatix.context.profile.shared.paymentmethods.domain.repository

import android.content.SharedPreferences
import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaBankCard
import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaPaymentMethods

/**
 * The user's payment methods kept on the device; none until set.
 */
class PaymentMethodsRepository(
    private val preferences: SharedPreferences,
) {

    /**
     * A missing key, or the null written by set, becomes an empty string, and filtering out empty
     * pieces turns it into an empty card list.
     */
    fun get() = GuestiaPaymentMethods(
        preferences.getString(KEY, null).orEmpty().split(',').filter { it.isNotEmpty() }.map(GuestiaBankCard::valueOf),
    )

    /**
     * A null argument writes null under the key, which get then reads as no cards; apply writes
     * without blocking the caller.
     */
    fun set(paymentMethods: GuestiaPaymentMethods?) =
        preferences.edit().putString(KEY, paymentMethods?.bankCards?.joinToString(",") { it.name }).apply()

    private companion object {
        const val KEY = "payment_methods"
    }
}
