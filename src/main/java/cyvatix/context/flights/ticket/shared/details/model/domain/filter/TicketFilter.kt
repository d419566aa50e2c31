/*
 * One local filter step that narrows a list of engine proposals to those that pass.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.filter

import cyvatix.context.flights.general.shared.engine.model.Proposal

interface TicketFilter {
    fun filter(proposals: List<Proposal>): List<Proposal>
}
