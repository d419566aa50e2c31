/*
 * Builds the domain offer collection: featuredOfferId is copied as is, and each offer DTO goes
 * through SubscriptionOfferMapper, with null results dropped, so the list may be shorter than the
 * DTO's.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.SubscriptionOffersDto
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOffers

object SubscriptionOffersMapper {

    fun SubscriptionOffers(dto: SubscriptionOffersDto): SubscriptionOffers {
        return SubscriptionOffers(
            featuredOfferId = dto.featuredOfferId,
            offers = dto.offers.mapNotNull { SubscriptionOfferMapper.SubscriptionOffer(it) }
        )
    }
}
