/*
 * Writes each accepted card of a nullable list as one response list object through its own
 * marshaller; a null list writes nothing.
 */
package cyvatix.context.ticket.shared.service

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object DrawerProposalAcceptedCardListWriter :
    Function2<List<ApiBletQuery.AcceptedCard>?, ListItemWriter, Unit> {
    override fun invoke(list: List<ApiBletQuery.AcceptedCard>?, listItemWriter: ListItemWriter) {
        list?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
