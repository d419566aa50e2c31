/*
 * A carrier code with a flight number, both kept as strings.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class CarrierDesignatorDto(
    val carrier: String,
    val number: String,
)
