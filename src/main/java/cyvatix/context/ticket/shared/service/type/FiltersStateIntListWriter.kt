/*
 * Holds a list of ints and, when write is called, puts each one into an input field list in order.
 */
package cyvatix.context.ticket.shared.service.type

import com.apollographql.apollo.api.internal.InputFieldWriter

public class FiltersStateIntListWriter(
  public val `value`: List<Int>,
) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter): Unit {
    for (listItem: Int in value) {
      listItemWriter.writeInt(listItem)
    }
  }
}
