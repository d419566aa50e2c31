package cyvatix.context.flights.ticket.shared.service.data.exception

/**
 * The ticket service no longer knows the ticket's search.
 */
class SearchExpiredException : RuntimeException("The ticket's search has expired")
