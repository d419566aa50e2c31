/*
 * A min and max pair written as a GraphQL input object.
 */
package cyvatix.context.ticket.shared.service.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * A closed range of numbers, e.g. of prices.
 */
data class FloatRange(
    val min: Double,
    val max: Double,
) : InputType {
    /**
     * Neither bound is checked, so a min above max is sent as given.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeDouble("min", min)
        writer.writeDouble("max", max)
    }
}
