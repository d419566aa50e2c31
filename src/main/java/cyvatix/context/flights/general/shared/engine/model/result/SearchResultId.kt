/*
 * Wraps a search result's string id, whose value seeds the default FilteredResultId.
 */
package cyvatix.context.flights.general.shared.engine.model.result

@JvmInline
value class SearchResultId(val value: String)
