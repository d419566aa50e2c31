/*
 * Writes each drawer proposal of a nullable list through its marshaller as one response list
 * object; a null list writes nothing.
 */
package cyvatix.context.ticket.shared.service

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object TicketDrawerProposalListWriter :
    Function2<List<ApiBletQuery.DrawerProposal>?, ListItemWriter, Unit> {
    override fun invoke(list: List<ApiBletQuery.DrawerProposal>?, listItemWriter: ListItemWriter) {
        list?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
