/*
 * A typed gate key. Its contains operator allows substring checks written as "x" in gateId.
 */
package cyvatix.context.flights.general.shared.engine.modelids

@JvmInline
value class GateId(val value: String) {
    operator fun contains(other: String): Boolean = value.contains(other)
}
