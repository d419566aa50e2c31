/*
 * Matches origin strings exactly and case-sensitively, so "Short" gives null while "short" gives
 * TransferTag.Short.
 */
package cyvatix.context.flights.general.shared.engine.model.tags.mapper

import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag

/**
 * Unknown tags map to null.
 */
object TransferTagMapper {
    fun map(tag: String): TransferTag? = TransferTag.all.find { it.origin == tag }
}
