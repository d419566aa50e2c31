/*
 * Loads the landing content and the subscription profile from PremiumService and maps the DTOs to
 * domain entities with the mapper objects. Nothing is cached, so each call goes to the service
 * again.
 */
package cyvatix.context.premium.shared.subscription.data

import cyvatix.context.premium.shared.subscription.data.datasource.PremiumService
import cyvatix.context.premium.shared.subscription.data.mapper.LandingInfoMapper
import cyvatix.context.premium.shared.subscription.data.mapper.SubscriptionProfileMapper
import cyvatix.context.premium.shared.subscription.domain.entity.LandingInfo
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionProfile

class SubscriptionRepository(
    private val service: PremiumService,
) {

    /**
     * Errors thrown by the service or a mapper reach the caller unchanged.
     */
    suspend fun getLandingInfo(): LandingInfo = LandingInfoMapper.LandingInfo(service.getLandingInfo())

    suspend fun getSubscriptionProfile(): SubscriptionProfile =
        SubscriptionProfileMapper.SubscriptionProfile(service.getSubscriptionProfile())
}
