/*
 * Maps sharing params into the URL parameters for a shared ticket. It copies the ticket sign, main
 * carrier, selected price and search details, and condenses each itinerary segment using only its
 * flight steps.
 */
package cyvatix.context.flights.ticket.feature.sharing.presentation.mappers

import cyvatix.context.flights.ticket.feature.sharing.TicketSharingParams
import cyvatix.context.flights.ticket.feature.sharing.domain.model.TicketSharingUrlParams
import cyvatix.context.flights.ticket.shared.details.model.domain.model.ItinerarySegment
import java.time.Duration
import java.time.ZoneOffset

fun TicketSharingUrlParams(sharingParams: TicketSharingParams): TicketSharingUrlParams =
    TicketSharingUrlParams(
        signature = sharingParams.ticket.sign,
        segments = sharingParams.ticket.itinerary.map { segment ->
            val flightSteps = segment.steps.filterIsInstance<ItinerarySegment.SegmentStep.Flight>()
            // first() and last() throw if a segment has no flight steps; duration sums flight
            // durations only, so gaps between flights are not counted; origins hold the first
            // origin plus each flight's destination except the last one, e.g. flights A to B, B to
            // C and C to D give A, B, C.
            TicketSharingUrlParams.Segment(
                departureDateTime = flightSteps.first().departureDateTime.atZone(ZoneOffset.UTC),
                arrivalDateTime = flightSteps.last().arrivalDateTime.atZone(ZoneOffset.UTC),
                duration = flightSteps.fold(Duration.ZERO, { acc, flight -> acc + flight.duration }),
                origins = (
                    listOf(flightSteps.first().origin.code) +
                        flightSteps
                            .dropLast(1)
                            .map { it.destination.code }
                    )
            )
        },
        operatingCarrierIata = sharingParams.ticket.mainOperatingCarrier,
        unifiedPrice = sharingParams.ticket.selectedOffer.unifiedPrice,
        searchParams = sharingParams.searchParams,
        searchTimestamp = sharingParams.searchTimestamp,
        source = sharingParams.source
    )
