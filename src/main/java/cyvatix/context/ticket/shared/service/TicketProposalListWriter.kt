/*
 * Writes every proposal of a nullable list as an object via its marshaller, in order; a null list
 * produces no writes.
 */
package cyvatix.context.ticket.shared.service

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object TicketProposalListWriter : Function2<List<ApiBletQuery.Proposal>?, ListItemWriter, Unit> {
    override fun invoke(list: List<ApiBletQuery.Proposal>?, listItemWriter: ListItemWriter) {
        list?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
