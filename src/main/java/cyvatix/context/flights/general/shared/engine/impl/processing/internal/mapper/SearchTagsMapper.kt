/*
 * Converts a nullable list of raw tag strings into `SearchTag` values, one for each string, and
 * returns an empty list for null.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.model.tags.SearchTag
import cyvatix.context.flights.general.shared.engine.model.tags.mapper.SearchTagMapper

internal object SearchTagsMapper {
    fun map(tags: List<String>?): List<SearchTag> {
        return tags.orEmpty().map { SearchTagMapper.map(it) }
    }
}
