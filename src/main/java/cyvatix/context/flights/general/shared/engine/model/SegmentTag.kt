/*
 * Wraps a segment tag string in its own type.
 */
package cyvatix.context.flights.general.shared.engine.model

@JvmInline
value class SegmentTag(val value: String)
