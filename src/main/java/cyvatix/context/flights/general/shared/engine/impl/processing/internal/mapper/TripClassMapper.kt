/*
 * Matches the exact, case-sensitive TripClass value; any other string, blank included, becomes
 * ECONOMY.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
import cyvatix.flights.search.shared.searchparams.TripClass

internal object TripClassMapper {
    fun map(tripClass: String): TripClass =
        TripClass.values().find { it.value == tripClass } ?: TripClass.ECONOMY
}
