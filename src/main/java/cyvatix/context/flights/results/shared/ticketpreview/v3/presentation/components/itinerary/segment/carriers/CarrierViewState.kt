package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.carriers

import cyvatix.context.flights.general.shared.engine.modelids.EquipmentType

/**
 * A carrier of a segment's flights, with the number of the footnote its flights are marked with.
 */
data class CarrierViewState(
    val code: String,
    val vehicle: EquipmentType,
    val footnote: Int?,
)
