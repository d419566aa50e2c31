/*
 * Holds float ranges and writes them into an Apollo input field list, each as an object via its
 * marshaller; an empty list writes nothing.
 */
package cyvatix.context.ticket.shared.service.type

import com.apollographql.apollo.api.internal.InputFieldWriter

public class FiltersStateFloatRangeListWriter(
  public val `value`: List<FloatRange>,
) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter): Unit {
    for (listItem: FloatRange in value) {
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
