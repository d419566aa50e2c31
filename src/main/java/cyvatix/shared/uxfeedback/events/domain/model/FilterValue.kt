/*
 * Wraps a filter value's raw string as its own type.
 */
package cyvatix.shared.uxfeedback.events.domain.model

@JvmInline
value class FilterValue(val origin: String)
