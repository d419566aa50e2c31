/*
 * Maps the landing settings DTO to the domain entity, dropping any offer, block type or offer
 * details whose mapper returns null, and reducing logos to plain URLs.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.LandingSettingsDto
import cyvatix.context.premium.shared.subscription.domain.entity.LandingSettings

object LandingSettingsMapper {
    /**
     * brandLogo is read directly, so it must be present, while productLogo and specialBadge may be
     * absent. Offer details follow the order of dto.offers: offers a, b and c with details for a
     * and c give entries for a, then c.
     */
    fun LandingSettings(dto: LandingSettingsDto): LandingSettings = LandingSettings(
        offers = dto.offers.mapNotNull(SubscriptionOfferMapper::SubscriptionOffer),
        brandLogoUrl = dto.brandLogo.url,
        productLogoUrl = dto.productLogo?.url,
        blocksOrder = dto.blocksOrder.mapNotNull(AboutBlockTypeMapper::AboutBlockType),
        specialBadge = dto.specialBadge?.let(SpecialBadgeMapper::SpecialBadge),
        featuredOfferId = dto.featuredOfferId,
        screenTitle = dto.screenTitle,
        // Only offers that have an entry in offersDetails get details
        offersDetails = dto.offers
            .mapNotNull { dto.offersDetails[it.id]?.let { details -> it.id to details } }
            .mapNotNull { (offerId, details) ->
                SubscriptionOfferDetailsMapper.SubscriptionOfferDetails(offerId, details)
            },
        termsOfUse = dto.termsOfUse,
    )
}
