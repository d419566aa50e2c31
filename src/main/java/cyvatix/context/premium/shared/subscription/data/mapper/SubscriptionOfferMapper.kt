/*
 * Reduces a subscription offer DTO to the domain SubscriptionOffer, which keeps only the offer id.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.SubscriptionOfferDto
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOffer

object SubscriptionOfferMapper {

    fun SubscriptionOffer(dto: SubscriptionOfferDto): SubscriptionOffer = SubscriptionOffer(id = dto.id)
}
