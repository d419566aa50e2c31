/*
 * Wraps the raw string naming where filters were applied.
 */
package cyvatix.shared.uxfeedback.events.domain.model

@JvmInline
value class FiltersAppliedSource(val origin: String)
