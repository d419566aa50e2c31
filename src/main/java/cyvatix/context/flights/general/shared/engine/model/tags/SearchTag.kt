/*
 * A search-level tag kept as its raw name, which is not validated.
 */
package cyvatix.context.flights.general.shared.engine.model.tags

@JvmInline
value class SearchTag(val name: String)
