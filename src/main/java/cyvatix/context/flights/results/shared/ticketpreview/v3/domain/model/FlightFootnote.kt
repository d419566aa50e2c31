package cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model

import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.modelids.EquipmentType

/**
 * Why a flight gets a footnote; equal footnotes of several flights are shown once.
 */
sealed class FlightFootnote {
    /**
     * Both kinds carry the operating carrier and vehicle, which are what the footnote text names.
     */
    abstract val operatingCarrier: Carrier
    abstract val vehicle: EquipmentType

    /**
     * The marketing carrier takes part in equality, so flights sold by different carriers get
     * separate footnotes.
     */
    data class DifferentCarriers(
        override val operatingCarrier: Carrier,
        val marketingCarrier: Carrier,
        override val vehicle: EquipmentType,
    ) : FlightFootnote()

    data class UnusualVehicle(
        override val operatingCarrier: Carrier,
        override val vehicle: EquipmentType,
    ) : FlightFootnote()
}
