/*
 * Turns a string attachment map into DowngradeOptions, or returns null when either entry is
 * missing or malformed. The gate entry is read as a JSON array of integers, and each integer
 * becomes a GateId holding its decimal text.
 */
package cyvatix.flights.search.gatesdowngrade.v2.mapper

import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.flights.search.gatesdowngrade.v2.model.DowngradeOptions
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class DowngradeOptionsMapper {
    fun map(attachment: Map<String, String>): DowngradeOptions? {
        // Both keys must be present and parse; for example "[12,7]" with "TRUE" gives gates "12"
        // and "7" and true, while "yes" gives null.
        return attachment["gatesId"]?.let { mapGates(it) }?.let { gatesIds ->
            attachment["isSortTicketsConsideringDowngrade"]?.toBoolean()?.let { considerDowngrade ->
                DowngradeOptions(
                    gatesIds = gatesIds,
                    isSortTicketsConsideringDowngrade = considerDowngrade,
                )
            }
        }
    }

    private fun mapGates(gates: String): List<GateId>? {
        return try {
            // Malformed JSON or non-integer elements throw SerializationException and yield null,
            // while "[]" gives an empty list that still builds options.
            Json.decodeFromString<List<Int>>(gates)
                .map { GateId(it.toString()) }
        } catch (exception: SerializationException) {
            null
        }
    }

    /**
     * Accepts only true or false in any letter case and returns null otherwise, so unknown text
     * drops the options instead of counting as false.
     */
    private fun String.toBoolean(): Boolean? {
        return when (this.lowercase()) {
            "true" -> true
            "false" -> false
            else -> null
        }
    }

    companion object
}
