/*
 * Marker row for the bank-card warning; it carries no data.
 */
package cyvatix.context.flights.ticket.feature.proposals.viewstate.items

object BankCardWarningViewState
