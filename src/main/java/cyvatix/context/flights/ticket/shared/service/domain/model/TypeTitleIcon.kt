/*
 * Icon of a proposal's type title, given only by its URL.
 */
package cyvatix.context.flights.ticket.shared.service.domain.model

data class TypeTitleIcon(val url: String)
