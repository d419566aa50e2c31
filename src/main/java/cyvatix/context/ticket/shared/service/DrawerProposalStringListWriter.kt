/*
 * Writes each string of a nullable list as a response list item, in list order; a null list writes
 * no items.
 */
package cyvatix.context.ticket.shared.service

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object DrawerProposalStringListWriter: Function2<List<String>?, ListItemWriter, Unit> {
  override fun invoke(
    list: List<String>?,
    listItemWriter: ListItemWriter,
  ) {
    list?.forEach {
      listItemWriter.writeString(it)
    }
  }
}
