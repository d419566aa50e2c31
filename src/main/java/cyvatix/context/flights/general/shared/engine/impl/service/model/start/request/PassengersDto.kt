/*
 * Passenger counts of a search start: adults, children and infants.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.start.request

data class PassengersDto(
    val adults: Int,
    val children: Int,
    val infants: Int,
)
