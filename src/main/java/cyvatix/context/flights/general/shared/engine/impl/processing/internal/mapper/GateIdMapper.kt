/*
 * Makes a GateId from the number's decimal text, so 42 gives "42".
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
import cyvatix.context.flights.general.shared.engine.modelids.GateId

internal object GateIdMapper {
    fun map(value: Int): GateId = GateId(value.toString())
}
