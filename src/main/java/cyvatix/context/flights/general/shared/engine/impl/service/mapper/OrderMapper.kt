/*
 * Turns a sort type into its lower-case name, so DEPARTURE_TIME becomes departure_time.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.mapper

import cyvatix.context.flights.general.shared.engine.model.SortType

object OrderMapper {
    fun map(sortType: SortType): String = sortType.name.lowercase()
}
