/*
 * Switches for subscription and sharing in a ticket preview.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model

data class TicketPreviewConfig(
    val isSubscriptionEnabled: Boolean,
    val isSharingEnabled: Boolean,
)
