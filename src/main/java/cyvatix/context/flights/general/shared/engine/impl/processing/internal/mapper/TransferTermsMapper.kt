/*
 * Converts per-segment lists of transfer-term DTOs into domain terms, then pads the result to
 * match the segments: one inner list per segment and one term per transfer. The lists are built
 * mutable so that fixBackend can append to them in place.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.TransferTermDto
import cyvatix.context.flights.general.shared.engine.model.TicketSegment
import cyvatix.context.flights.general.shared.engine.model.TransferTerm

internal object TransferTermsMapper {
    fun map(
        termsDto: List<List<TransferTermDto>?>,
        segments: List<TicketSegment>
    ): List<List<TransferTerm>> =
        termsDto.map { terms ->
            terms
                .orEmpty()
                .mapTo(mutableListOf(), TransferTermMapper::map)
        }.toMutableList()
            .fixBackend(segments = segments)

    /**
     * Pads the terms so that every segment has a terms list
     * and every transfer of a segment has transfer terms, using empty terms where missing.
     */
    fun MutableList<MutableList<TransferTerm>>.fixBackend(
        segments: List<TicketSegment>
    ): MutableList<MutableList<TransferTerm>> {
        // With 3 segments and 1 term list, two empty lists are added; a negative count makes
        // repeat do nothing, so surplus lists stay.
        repeat(times = segments.size - size) {
            add(mutableListOf())
        }

        segments.forEachIndexed { segmentIndex, segment ->
            val terms = get(index = segmentIndex)
            val segmentTransfersSize = segment.transfers.size
            // A segment with 2 transfers and no terms gets two empty terms; an empty range leaves
            // the existing terms untouched.
            for (transferIndex in terms.size until segmentTransfersSize) {
                terms.add(emptyTransferTerm)
            }
        }

        return this
    }

    val emptyTransferTerm: TransferTerm
        get() = TransferTerm(tags = emptyList())
}
