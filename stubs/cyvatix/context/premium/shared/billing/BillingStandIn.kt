// Stands in for the app store's billing: no payment can be made here, so every purchase answers
// unpaid and nothing unlocks premium; only a test's own call to markPaidForTest changes that.
package cyvatix.context.premium.shared.billing

import androidx.annotation.VisibleForTesting

class BillingStandIn {

    var isPaid = false
        private set

    /**
     * Whether the user has paid for [offerId]'s subscription.
     */
    fun purchase(@Suppress("UNUSED_PARAMETER") offerId: String): Boolean = isPaid

    @VisibleForTesting
    fun markPaidForTest() {
        isPaid = true
    }
}
