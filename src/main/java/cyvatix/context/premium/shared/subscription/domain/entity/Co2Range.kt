/*
 * One CO2 range entry: a Price amount and its description.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import cyvatix.shared.price.domain.entity.Price

data class Co2Range(val amount: Price, val description: String)
