/*
 * Optional landing badge text, as held by LandingSettings.specialBadge.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class SpecialBadge(val text: String)
