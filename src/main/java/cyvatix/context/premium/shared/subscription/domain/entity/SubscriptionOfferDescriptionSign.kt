/*
 * How a description is marked, by Dot or Icon; the sign field that uses it may be null.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

enum class SubscriptionOfferDescriptionSign { Dot, Icon }
