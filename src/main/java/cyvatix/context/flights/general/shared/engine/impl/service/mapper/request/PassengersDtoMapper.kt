/*
 * Copies the adult, child and infant counts of the search's passengers field by field into the
 * request form, with no checks on the numbers.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.mapper.request

import cyvatix.context.flights.general.shared.engine.impl.service.model.start.request.PassengersDto
import cyvatix.flights.search.shared.searchparams.Passengers

object PassengersDtoMapper {
    fun map(passengers: Passengers): PassengersDto = PassengersDto(
        adults = passengers.adults,
        children = passengers.children,
        infants = passengers.infants,
    )
}
