/*
 * Writes each flight term of a nullable list as a response list object through its marshaller, in
 * list order; null writes nothing.
 */
package cyvatix.context.ticket.shared.service

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object DrawerProposalFlightTermListWriter :
    Function2<List<ApiBletQuery.FlightTerm>?, ListItemWriter, Unit> {
    override fun invoke(list: List<ApiBletQuery.FlightTerm>?, listItemWriter: ListItemWriter) {
        list?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
