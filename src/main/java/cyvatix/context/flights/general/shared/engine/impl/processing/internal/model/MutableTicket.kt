/*
 * Holds one ticket as a data class implementing Ticket, with its proposals grouped in
 * MutableProposals; badges and isFavorite can change in place.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.model

import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.TicketSegment
import cyvatix.context.flights.general.shared.engine.model.tags.TicketTag
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign

internal data class MutableTicket(
    override val signature: TicketSign,
    override val segments: List<TicketSegment>,
    override val proposals: MutableProposals,
    override val hashsum: String,
    override val popularity: Double,
    override val rating: Double,
    override val score: Double,
    override val tags: List<TicketTag>,
    override var badges: List<Badge>,
    override val filterType: List<String>,
    override val chunkId: String,
    override val soldOut: Boolean?,
    override var isFavorite: Boolean = false,
) : Ticket {

    /**
     * The main proposal is set by the post-processing (or by a copy) once all proposals are known.
     */
    data class MutableProposals(
        override val all: List<MutableProposal>,
    ) : Ticket.Proposals {
        /**
         * Reading main before anything sets it throws UninitializedPropertyAccessException. main
         * and baggage sit in the class body, so the data class's equals, hashCode and copy leave
         * them out.
         */
        override lateinit var main: MutableProposal
        override var baggage: MutableProposal? = null
    }

    companion object {
        /**
         * An unchecked cast: only tickets built as MutableTicket pass, and others throw
         * ClassCastException.
         */
        fun <R> Ticket.mutate(block: MutableTicket.() -> R): R = (this as MutableTicket).block()
    }
}
