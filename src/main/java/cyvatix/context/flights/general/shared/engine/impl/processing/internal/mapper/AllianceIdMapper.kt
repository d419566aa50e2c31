/*
 * Wraps a server alliance number as an AllianceId.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.modelids.AllianceId

internal object AllianceIdMapper {
    fun map(value: Int): AllianceId = AllianceId(value)
}
