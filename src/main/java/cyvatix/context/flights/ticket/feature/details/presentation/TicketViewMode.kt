package cyvatix.context.flights.ticket.feature.details.presentation

/**
 * How the ticket's rows show: on the ticket screen, or as the shared image without transfer hints.
 */
enum class TicketViewMode {
    FULL,
    /**
     * Both modes share one adapter; only each row's text differs.
     */
    PREVIEW,
}
