/*
 * Keeps non-blank strings unchanged. A whitespace-only string such as "   " counts as blank and
 * gives null.
 */
package cyvatix.context.flights.general.shared.engine.model.tags.mapper

import cyvatix.context.flights.general.shared.engine.model.tags.TicketTag

/**
 * Blank tags map to null.
 */
object TicketTagMapper {
    fun map(tag: String): TicketTag? = tag.takeIf { it.isNotBlank() }?.let(::TicketTag)
}
