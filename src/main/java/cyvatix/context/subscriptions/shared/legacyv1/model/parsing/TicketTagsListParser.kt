/*
 * Reads and writes lists of TicketTag as JSON arrays: each element is parsed through a private
 * Gson that uses TicketTagParser, and each tag is written back as its origin value.
 */
package cyvatix.context.subscriptions.shared.legacyv1.model.parsing

import cyvatix.context.flights.general.shared.engine.model.tags.TicketTag
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class TicketTagsListParser : JsonDeserializer<ArrayList<TicketTag>>, JsonSerializer<ArrayList<TicketTag>> {

    /**
     * A separate Gson is used instead of the passed context, so tag parsing always goes through
     * TicketTagParser whatever the outer configuration.
     */
    private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(TicketTag::class.java, TicketTagParser())
            .create()

    /**
     * The input must be a JSON array, since asJsonArray throws otherwise, and elements that parse
     * to null are dropped.
     */
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): ArrayList<TicketTag> =
            json.asJsonArray
                    .mapNotNull { gson.fromJson(it, TicketTag::class.java) }
                    .toCollection(ArrayList())

    /**
     * A null list is written as an empty array.
     */
    override fun serialize(
            src: ArrayList<TicketTag>?,
            typeOfSrc: Type,
            context: JsonSerializationContext
    ): JsonElement =
            (src.orEmpty()).fold(JsonArray()) { array, tag -> array.also { it.add(tag.origin) } }
}
