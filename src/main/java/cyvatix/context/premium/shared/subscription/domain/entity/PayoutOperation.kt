/*
 * A payout entry in the operations history, with an id and a Price amount.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import cyvatix.shared.price.domain.entity.Price

data class PayoutOperation(val id: String, val amount: Price) : OperationsHistory.Operation
