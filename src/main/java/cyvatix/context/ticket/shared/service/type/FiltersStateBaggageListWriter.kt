package cyvatix.context.ticket.shared.service.type

import com.apollographql.apollo.api.internal.InputFieldWriter

public class FiltersStateBaggageListWriter(
  public val `value`: List<String>,
) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter): Unit {
    // The loop variable is typed String? to match writeString; items are written in order.
    for (listItem: String? in value) {
      listItemWriter.writeString(listItem)
    }
  }
}
