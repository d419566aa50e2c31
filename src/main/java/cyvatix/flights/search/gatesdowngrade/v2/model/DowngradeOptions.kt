/*
 * The gates to downgrade, and whether ticket sorting should take them into account.
 */
package cyvatix.flights.search.gatesdowngrade.v2.model

import cyvatix.context.flights.general.shared.engine.modelids.GateId

data class DowngradeOptions(
    val gatesIds: List<GateId>,
    val isSortTicketsConsideringDowngrade: Boolean,
)
