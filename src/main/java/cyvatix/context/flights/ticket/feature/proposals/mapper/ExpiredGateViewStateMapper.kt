/*
 * Factory function named after the class it builds; it wraps a formatted price in an expired-gate
 * state.
 */
package cyvatix.context.flights.ticket.feature.proposals.mapper

import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.ExpiredGateViewState

object ExpiredGateViewStateMapper {
    fun ExpiredGateViewState(price: String): ExpiredGateViewState = ExpiredGateViewState(price = price)
}
