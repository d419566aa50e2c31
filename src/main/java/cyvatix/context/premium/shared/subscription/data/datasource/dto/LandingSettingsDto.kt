/*
 * Holds landing-wide settings: offers, logos, block order names, the featured offer id, the screen
 * title, per-offer details in a string-keyed map and optional terms of use.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class LandingSettingsDto(
    val offers: List<SubscriptionOfferDto>,
    val brandLogo: ImageDto,
    val productLogo: ImageDto?,
    val blocksOrder: List<String>,
    val specialBadge: SpecialBadgeDto?,
    val featuredOfferId: String,
    val screenTitle: String,
    val offersDetails: Map<String, SubscriptionOfferDetailsDto>,
    val termsOfUse: String?,
)
