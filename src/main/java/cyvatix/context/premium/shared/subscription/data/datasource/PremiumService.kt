package cyvatix.context.premium.shared.subscription.data.datasource

import cyvatix.context.premium.shared.subscription.data.datasource.dto.LandingInfoDto
import cyvatix.context.premium.shared.subscription.data.datasource.dto.SubscriptionProfileDto

/**
 * The premium subscription service: the landing's content and the user's premium account.
 */
interface PremiumService {

    /**
     * Both calls suspend, so they need a coroutine or another suspend function.
     */
    suspend fun getLandingInfo(): LandingInfoDto

    suspend fun getSubscriptionProfile(): SubscriptionProfileDto
}
