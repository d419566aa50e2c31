package cyvatix.context.premium.shared.subscription.domain.usecase

import android.content.SharedPreferences

/**
 * The promo code kept for the premium payment, if the user has one.
 */
class GetPremiumPaymentPromoCodeUseCase(
    private val preferences: SharedPreferences,
) {

    /**
     * Returns null when nothing is stored; KEY must match the key the code that writes this value
     * uses.
     */
    operator fun invoke(): String? = preferences.getString(KEY, null)

    private companion object {
        const val KEY = "premium_payment_promo_code"
    }
}
