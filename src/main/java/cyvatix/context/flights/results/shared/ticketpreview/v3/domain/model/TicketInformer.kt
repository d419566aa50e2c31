/*
 * Defines the informer cases a preview can carry. Some hold the data their text needs; the rest
 * are objects.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model

/**
 * A notice shown under a ticket's itinerary.
 */
sealed class TicketInformer {
    /**
     * count is the number of seats left. getTicketInformers adds this informer only for 5 or
     * fewer.
     */
    data class OnlyNTicketsAvailable(val count: Int) : TicketInformer()
    data class WithoutFilters(val filterNames: List<String>) : TicketInformer()
    object NotForTourists : TicketInformer()
    object Charter : TicketInformer()
    object NightFlight : TicketInformer()
    object Baggage : TicketInformer()
    object BaggageWithExtraPay : TicketInformer()
    data class AdInformer(val domain: String) : TicketInformer()
}
