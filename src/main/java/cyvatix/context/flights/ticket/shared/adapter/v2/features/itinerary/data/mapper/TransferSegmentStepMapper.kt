/*
 * Builds a transfer step by copying the transfer's duration, origin and destination and converting
 * each hint in order. The hints come from the caller, not from a lookup here.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.features.itinerary.data.mapper

import cyvatix.context.flights.general.shared.engine.model.Transfer
import cyvatix.context.flights.ticket.shared.details.model.domain.model.ItinerarySegment
import cyvatix.flights.search.transferhints.model.TransferHint

class TransferSegmentStepMapper(
    private val transferHintMapper: TransferHintMapper
) {

    operator fun invoke(
        transfer: Transfer,
        hints: List<TransferHint>
    ): ItinerarySegment.SegmentStep.Transfer {
        return ItinerarySegment.SegmentStep.Transfer(
            duration = transfer.duration,
            origin = transfer.origin,
            destination = transfer.destination,
            transferHints = hints.map(transferHintMapper::invoke)
        )
    }
}
