/*
 * A user review; the amount text, the Price amount and the logo list are all nullable, so any of
 * them may be missing.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import cyvatix.shared.price.domain.entity.Price

data class Review(
    val avatarUrl: String,
    val name: String,
    val description: String,
    val content: String,
    val amountDescription: String?,
    val amount: Price?,
    val logos: List<Logo>?,
)
