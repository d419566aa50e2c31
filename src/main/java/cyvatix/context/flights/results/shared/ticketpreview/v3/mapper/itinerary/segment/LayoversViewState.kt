/*
 * Maps a segment's layovers, in order, to view states. Transfers go through TransferViewState with
 * the mapper dependencies, and technical stops go through TechnicalStopViewState without them.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSegment
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.layover.LayoversViewState

/**
 * The when has no else branch, so it compiles only while Transfer and TechnicalStop cover every
 * Layover subtype. Adding a subtype forces a new branch here.
 */
internal fun LayoversViewState(
    layovers: List<TicketSegment.Layover>,
    dependencies: LayoversViewStateMapperDependencies,
): LayoversViewState = LayoversViewState(
    layovers = layovers.map { layover ->
        when (layover) {
            is TicketSegment.Layover.Transfer -> TransferViewState(layover, dependencies)
            is TicketSegment.Layover.TechnicalStop -> TechnicalStopViewState(layover)
        }
    },
)
