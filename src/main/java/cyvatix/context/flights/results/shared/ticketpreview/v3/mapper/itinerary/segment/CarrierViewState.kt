/*
 * Turns a carrier's IATA code into its raw string in the carrier view state. It keeps the vehicle
 * and the footnote number, which is null when the carrier has no footnote.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.EquipmentType
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.carriers.CarrierViewState

internal fun CarrierViewState(
    code: CarrierIata,
    vehicle: EquipmentType,
    footnote: Int?,
): CarrierViewState = CarrierViewState(code.value, vehicle, footnote)
