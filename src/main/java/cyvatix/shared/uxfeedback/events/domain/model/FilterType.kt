/*
 * Wraps a filter type's raw string as its own type.
 */
package cyvatix.shared.uxfeedback.events.domain.model

@JvmInline
value class FilterType(val origin: String)
