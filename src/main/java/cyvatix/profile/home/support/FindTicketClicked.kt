/*
 * Action for the lost-ticket button, answered with an event.
 */
package cyvatix.profile.home.support

internal object FindTicketClicked : SupportAction
