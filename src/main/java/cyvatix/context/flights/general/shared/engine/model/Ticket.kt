/*
 * Describes one ticket through read-only stored data: segments, proposals, tags, badges and flags.
 * Duration, flights, transfers, main carriers, directness and badges are derived getters that call
 * helper functions on each read, unless an implementation overrides them. Proposals keeps the full
 * list beside the main proposal and an optional baggage one.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.calculateDuration
import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.calculateMainMarketingCarrier
import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.calculateMainOperatingCarrier
import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.checkIsDirect
import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.checkIsSingleCarrier
import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.checkIsSingleCarrierPerSegment
import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.extractAllBadges
import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.extractAllFlights
import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.extractAllTransfers
import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.extractMainBadge
import cyvatix.context.flights.general.shared.engine.model.tags.TicketTag
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import java.time.Duration

interface Ticket {
    val signature: TicketSign
    val segments: List<TicketSegment>
    val proposals: Proposals
    val hashsum: String
    val popularity: Double
    val rating: Double
    val score: Double
    val tags: List<TicketTag>
    val badges: List<Badge>
    val filterType: List<String>
    val chunkId: String
    val soldOut: Boolean?
    val isFavorite: Boolean

    /**
     * CalculateClientBadgesUseCase gives the Fastest badge to the first ticket with the least
     * value here.
     */
    val duration: Duration get() = calculateDuration()
    val allFlights: List<Flight> get() = extractAllFlights()
    val allTransfers: List<Transfer> get() = extractAllTransfers()
    val mainOperatingCarrier: Carrier get() = calculateMainOperatingCarrier()
    val mainMarketingCarrier: Carrier? get() = calculateMainMarketingCarrier()
    /**
     * CalculateClientBadgesUseCase reads this both to test the cheapest ticket and to choose the
     * Direct candidates.
     */
    val isDirect: Boolean get() = checkIsDirect()
    val isSingleCarrierPerSegment: Boolean get() = checkIsSingleCarrierPerSegment()
    val isSingleCarrier: Boolean get() = checkIsSingleCarrier()
    val allBadges: List<Badge> get() = extractAllBadges()
    val mainBadge: Badge? get() = extractMainBadge()

    interface Proposals {
        // price uses minBy, which throws NoSuchElementException on an empty list, so this list
        // must hold a proposal before price is read.
        val all: List<Proposal>
        // MainProposalProcessor sets this from the selector's pick among all. highPriority returns
        // it, while price can be a different, cheaper proposal.
        val main: Proposal
        val baggage: Proposal?

        val highPriority: Proposal get() = main

        /**
         * The cheapest proposal of the ticket.
         */
        val price: Proposal get() = all.minBy { it.unifiedPrice }
    }
}
