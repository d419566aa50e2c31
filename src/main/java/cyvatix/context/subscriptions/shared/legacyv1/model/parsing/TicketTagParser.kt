package cyvatix.context.subscriptions.shared.legacyv1.model.parsing

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import cyvatix.context.flights.general.shared.engine.model.tags.TicketTag
import cyvatix.context.flights.general.shared.engine.model.tags.mapper.TicketTagMapper
import java.lang.reflect.Type

/**
 * Gson adapter for one tag: its string, or null for a blank one.
 */
class TicketTagParser : JsonDeserializer<TicketTag?> {
    /**
     * json.asString throws for a JSON object; whether the result is null is up to TicketTagMapper.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TicketTag? =
        TicketTagMapper.map(json.asString)
}
