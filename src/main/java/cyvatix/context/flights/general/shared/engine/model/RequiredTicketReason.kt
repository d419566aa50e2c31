/*
 * Four reasons a ticket may be required; the shown lookup keeps tickets whatever the reason.
 */
package cyvatix.context.flights.general.shared.engine.model

enum class RequiredTicketReason {
    SCREEN_OPENED,
    SELECTED,
    SELECTED_AND_NEED_TO_OPEN,
    SUBSCRIPTIONS,
}
