/*
 * Sends a trip class to the server as its value string, unchanged.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.mapper.request

import cyvatix.flights.search.shared.searchparams.TripClass

object TripClassDtoMapper {
    fun map(tripClass: TripClass): String = tripClass.value
}
