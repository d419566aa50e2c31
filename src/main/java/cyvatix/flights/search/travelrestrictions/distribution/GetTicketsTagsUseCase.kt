/*
 * Looks up the tag lists of a search sign's tickets as a list of lists, or null.
 */
package cyvatix.flights.search.travelrestrictions.distribution

import cyvatix.context.flights.general.shared.engine.model.tags.TicketTag
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign

interface GetTicketsTagsUseCase {
    operator fun invoke(sign: SearchSign): List<List<TicketTag>>?
}
