/*
 * Starting inputs for the proposals section: the search sign and whether the cashback informer may
 * be shown.
 */
package cyvatix.context.flights.ticket.feature.proposals

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign

data class ProposalsInitialParams(
    val searchSign: SearchSign,
    val isCashbackInformerAvailable: Boolean,
)
