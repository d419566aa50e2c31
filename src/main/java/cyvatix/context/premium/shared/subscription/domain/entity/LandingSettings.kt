/*
 * Landing setup: offers and their details, logos, the block order, an optional badge and terms,
 * the featured offer id and the screen title.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class LandingSettings(
    val offers: List<SubscriptionOffer>,
    val brandLogoUrl: String,
    val productLogoUrl: String?,
    val blocksOrder: List<AboutBlockType>,
    val specialBadge: SpecialBadge?,
    val featuredOfferId: String,
    val screenTitle: String,
    val offersDetails: List<SubscriptionOfferDetails>,
    val termsOfUse: String?,
)
