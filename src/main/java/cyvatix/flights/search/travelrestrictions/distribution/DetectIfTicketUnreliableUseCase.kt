package cyvatix.flights.search.travelrestrictions.distribution

import cyvatix.context.flights.general.shared.engine.model.tags.TicketTag

/**
 * A ticket is unreliable when the server tags it "travel_restrictions_unreliable".
 */
class DetectIfTicketUnreliableUseCase {

    /**
     * Exact tag match. It is checked apart from the uncertain tag, so a ticket can be both.
     */
    operator fun invoke(tags: List<TicketTag>): Boolean = TAG in tags

    private companion object {
        val TAG = TicketTag("travel_restrictions_unreliable")
    }
}
