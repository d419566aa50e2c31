/*
 * Wraps a type-title icon URL in a TypeTitleIcon, unchanged and unchecked.
 */
package cyvatix.context.flights.ticket.shared.service.data.mapper

import cyvatix.context.flights.ticket.shared.service.domain.model.TypeTitleIcon

object TypeTitleIconMapper {
    fun TypeTitleIcon(url: String): TypeTitleIcon = TypeTitleIcon(url = url)
}
