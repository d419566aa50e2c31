/*
 * Holds the ticket preview's informers as one ordered list.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.informers

import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.informers.single.InformerViewState

data class InformersViewState(
    val informers: List<InformerViewState>,
)
