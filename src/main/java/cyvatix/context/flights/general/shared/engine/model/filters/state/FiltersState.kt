package cyvatix.context.flights.general.shared.engine.model.filters.state

import cyvatix.context.flights.general.shared.engine.model.PaymentMethod
import cyvatix.context.flights.general.shared.engine.modelids.AllianceId
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.EquipmentCode
import cyvatix.context.flights.general.shared.engine.modelids.FlightSign
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.shared.places.CountryCode
import cyvatix.shared.places.LocationIata

/**
 * State of the server-side filters; null means "not set".
 */
data class FiltersState(
    val gates: Set<GateId>? = null,
    val carriers: Set<CarrierIata>? = null,
    val alliances: Set<AllianceId>? = null,
    val baggage: List<BaggageFilterState>? = null,
    val convenientTransfers: Boolean? = null,
    val equipments: Set<EquipmentCode>? = null,
    val paymentMethods: Set<PaymentMethod>? = null,
    val pinFlightSignatures: List<FlightSign>? = null,
    val price: List<PriceItemFilterState>? = null,
    val segments: List<SegmentsFilterState>? = null,
    val transfersAirports: Set<LocationIata>? = null,
    val transfersCount: List<Int>? = null,
    val transfersWithoutBaggageRecheck: Boolean? = null,
    val transfersWithoutVisa: Boolean? = null,
    val transfersWithoutVirtualInterline: Boolean? = null,
    val transfersWithoutAirportChange: Boolean? = null,
    val transfersDuration: List<DurationFilterState>? = null,
    val withoutLowcosts: Boolean? = null,
    val withoutShortLayover: Boolean? = null,
    val withoutInterlines: Boolean? = null,
    val withSameDepartureArrivalAirport: Set<LocationIata>? = null,
    val transfersCountries: List<CountryCode>? = null,
    val withoutNightTransfers: Boolean? = null,
    val withoutCovidRestrictions: Boolean? = null,
    val withoutLongLayover: Boolean? = null,
)
