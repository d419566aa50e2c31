/*
 * The balance amount held by OperationsHistory, stored as a Price.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import cyvatix.shared.price.domain.entity.Price

data class OperationHistoryBalance(val amount: Price)
