/*
 * A titled list of strings, used for the Pcr offer's howItWorks and benefits.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class CashbackOfferSection(val title: String, val values: List<String>)
