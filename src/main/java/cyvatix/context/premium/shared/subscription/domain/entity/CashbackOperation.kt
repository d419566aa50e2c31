/*
 * A cashback entry in the operations history, with its id and amount.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import cyvatix.shared.price.domain.entity.Price

data class CashbackOperation(val id: String, val amount: Price) : OperationsHistory.Operation
