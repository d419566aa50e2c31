/*
 * Holds the filters sent with the ticket query. Every field defaults to absent, and only defined
 * fields are written, each under its own name.
 */
package cyvatix.context.ticket.shared.service.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata

data class FiltersStateInput(
    val agents: Input<List<Int>> = Input.absent(),
    val withoutVirtualInterline: Input<Boolean> = Input.absent(),
    val visaRequired: Input<Boolean> = Input.absent(),
    val paymentMethods: Input<List<String>> = Input.absent(),
    val price: Input<List<FloatRange>> = Input.absent(),
    val baggage: Input<List<String>> = Input.absent(),
    val carriers: Input<List<CarrierIata>> = Input.absent(),
) : InputType {
    /**
     * A defined field with a null value skips the let and is written as null. An absent field
     * writes nothing, so absent and defined-null give different output.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (agents.defined) writer.writeList("agents", agents.value?.let(::FiltersStateIntListWriter))
        if (withoutVirtualInterline.defined) writer.writeBoolean("withoutVirtualInterline", withoutVirtualInterline.value)
        if (visaRequired.defined) writer.writeBoolean("visaRequired", visaRequired.value)
        if (paymentMethods.defined) writer.writeList("paymentMethods", paymentMethods.value?.let(::FiltersStateStringListWriter))
        // Each price range is a FloatRange, which carries its own min and max.
        if (price.defined) writer.writeList("price", price.value?.let(::FiltersStateFloatRangeListWriter))
        if (baggage.defined) writer.writeList("baggage", baggage.value?.let(::FiltersStateStringListWriter))
        if (carriers.defined) {
            // Carriers are sent as their code strings, mapped from CarrierIata before writing.
            writer.writeList("carriers", carriers.value?.map(CarrierIata::value)?.let(::FiltersStateStringListWriter))
        }
    }
}
