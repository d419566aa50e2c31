/*
 * Wraps any string as it is, blank or not, and never returns null.
 */
package cyvatix.context.flights.general.shared.engine.model.tags.mapper

import cyvatix.context.flights.general.shared.engine.model.tags.SearchTag

object SearchTagMapper {
    fun map(tag: String): SearchTag = SearchTag(tag)
}
