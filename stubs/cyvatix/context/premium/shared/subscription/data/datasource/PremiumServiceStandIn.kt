// Stands in for the premium subscription service: the landing's content, the cashback offers, the
// FAQ and the referral programme come from a small data file (res/raw/premium_stand_in.json); the
// landing has the paid or the free blocks as billing says, and the user's cashback balance and
// referral progress are read from the app's storage.
package cyvatix.context.premium.shared.subscription.data.datasource

import android.content.SharedPreferences
import com.google.gson.Gson
import cyvatix.context.premium.shared.billing.BillingStandIn
import cyvatix.context.premium.shared.subscription.data.datasource.dto.BalanceDto
import cyvatix.context.premium.shared.subscription.data.datasource.dto.LandingInfoDto
import cyvatix.context.premium.shared.subscription.data.datasource.dto.PriceDto
import cyvatix.context.premium.shared.subscription.data.datasource.dto.SubscriptionProfileDto

class PremiumServiceStandIn(
    json: String,
    private val preferences: SharedPreferences,
    private val billing: BillingStandIn,
) : PremiumService {

    private val data = Gson().fromJson(json, Data::class.java)

    override suspend fun getLandingInfo(): LandingInfoDto = data.landing.copy(
        landingSettings = data.landing.landingSettings.copy(
            blocksOrder = if (billing.isPaid) data.paidBlocksOrder else data.freeBlocksOrder,
        ),
    )

    override suspend fun getSubscriptionProfile(): SubscriptionProfileDto {
        val profile = data.profile
        val currency = profile.cashback.minAmount.currency
        return profile.copy(
            cashback = profile.cashback.copy(
                balance = BalanceDto(done = amount(KEY_CASHBACK_DONE, currency), pending = amount(KEY_CASHBACK_PENDING, currency)),
            ),
            tierId = if (billing.isPaid) data.landing.landingSettings.featuredOfferId else FREE_TIER_ID,
            referral = profile.referral.copy(
                progressMap = profile.referral.progressMap.mapValues { (type, progress) ->
                    progress.copy(current = preferences.getInt(KEY_REFERRAL_PROGRESS + type, 0))
                },
            ),
        )
    }

    private fun amount(key: String, currency: String) = PriceDto(preferences.getFloat(key, 0f).toDouble(), currency)

    private class Data(
        val landing: LandingInfoDto,
        val freeBlocksOrder: List<String>,
        val paidBlocksOrder: List<String>,
        val profile: SubscriptionProfileDto,
    )

    companion object {
        const val KEY_CASHBACK_DONE = "premium_cashback_done"
        const val KEY_CASHBACK_PENDING = "premium_cashback_pending"
        const val KEY_REFERRAL_PROGRESS = "premium_referral_progress_"
        private const val FREE_TIER_ID = "free"
    }
}
