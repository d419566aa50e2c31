/*
 * Puts each ticket, given as its tag list, into exactly one of three counts, so the counts always
 * sum to the number of tickets. An empty input gives all zeros.
 */
package cyvatix.flights.search.travelrestrictions.distribution

import cyvatix.context.flights.general.shared.engine.model.tags.TicketTag

class CountTicketsRestrictionsDistributionUseCase(
    private val detectIfTicketUncertain: DetectIfTicketUncertainUseCase,
    private val detectIfTicketUnreliable: DetectIfTicketUnreliableUseCase
) {

    operator fun invoke(tickets: List<List<TicketTag>>): TicketsRestrictionsDistribution {
        var certain = 0
        var uncertain = 0
        var unreliable = 0

        tickets.forEach { tags ->
            when {
                // Unreliable is checked first. A ticket matching both checks counts only as
                // unreliable, and the uncertain check is not even run for it.
                detectIfTicketUnreliable.invoke(tags) -> unreliable++
                detectIfTicketUncertain.invoke(tags) -> uncertain++
                else -> certain++
            }
        }

        return TicketsRestrictionsDistribution(
            certain = certain,
            uncertain = uncertain,
            unreliable = unreliable,
        )
    }
}
