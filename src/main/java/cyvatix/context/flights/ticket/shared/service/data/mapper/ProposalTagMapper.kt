/*
 * Wraps a tag string from the ticket service as a ProposalTag, keeping the string as its origin.
 */
package cyvatix.context.flights.ticket.shared.service.data.mapper

import cyvatix.context.flights.general.shared.engine.model.tags.ProposalTag

object ProposalTagMapper {
    fun ProposalTag(tag: String): ProposalTag = ProposalTag(origin = tag)
}
