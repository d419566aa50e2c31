/*
 * Wraps a filtered result's string id. CreateFilteredSearchResultUseCase defaults it to the pure
 * result's id value.
 */
package cyvatix.context.flights.general.shared.engine.model.result

@JvmInline
value class FilteredResultId(val value: String)
