/*
 * Emitted on the events flow when the lost-ticket button is tapped.
 */
package cyvatix.profile.home.support

internal object FindTicketAppealIsBeingProcessed : ContactUsEvent
