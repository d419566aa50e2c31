/*
 * A cashback, holding only its amount as a Price.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.shared.price.Price

data class Cashback(val amount: Price)
