/*
 * A journey segment: its flights, the transfers between them and its tags. Duration, directness
 * and single-carrier status have no backing field, so delegate functions compute them again on
 * every read.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.checkIsDirect
import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.checkIsSingleCarrier
import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.countDuration
import java.time.Duration

data class TicketSegment(
    val flights: List<Flight>,
    val transfers: List<Transfer>,
    val tags: List<SegmentTag>,
) {
    /**
     * A body property rather than a constructor one, so it is left out of equals, hashCode,
     * toString and copy.
     */
    val duration: Duration get() = countDuration()
    val isDirect: Boolean get() = checkIsDirect()
    val isSingleCarrier: Boolean get() = checkIsSingleCarrier()
}
