/*
 * Expands one ticket segment into an ordered list of steps that alternate between flights and
 * transfers. Each transfer is paired with the flights on either side of it to fetch its hints.
 * Each flight is looked up in the flight terms to find its marketing carrier. Steps are added to a
 * local list during the window pass, and the last flight is appended after it.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.features.itinerary.data.mapper

import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.FlightTerm
import cyvatix.context.flights.general.shared.engine.model.TicketSegment
import cyvatix.context.flights.general.shared.engine.model.Transfer
import cyvatix.context.flights.general.shared.engine.model.TransferTerm
import cyvatix.context.flights.general.shared.engine.modelids.FlightSign
import cyvatix.context.flights.ticket.shared.details.model.domain.model.ItinerarySegment
import cyvatix.flights.search.transferhints.usecase.GetTransferHintsUseCase

class SegmentStepMapper(
    private val flightSegmentStepMapper: FlightSegmentStepMapper,
    private val transferSegmentStepMapper: TransferSegmentStepMapper,
    private val technicalStopMapper: TechnicalStopMapper,
    private val getTransferHints: GetTransferHintsUseCase
) {

    operator fun invoke(
        segment: TicketSegment,
        transferTermsSegment: List<TransferTerm>,
        flightTermsSegment: Map<FlightSign, FlightTerm>
    ): List<ItinerarySegment.SegmentStep> {
        val segmentSteps = mutableListOf<ItinerarySegment.SegmentStep>()
        // zip trims to the shortest of the three lists. With flights A, B, C, transfers t1, t2 and
        // terms x1, x2, the triples are (A, t1, x1) and (B, t2, x2), and the steps come out as A,
        // t1, B, t2, C.
        segment.flights
            .zip(segment.transfers)
            .zip(transferTermsSegment)
            .map { (flightAndTransfer, transferTerm) -> Triple(flightAndTransfer.first, flightAndTransfer.second, transferTerm) }
            // Each window adds a flight step followed by the transfer step after it
            .windowed(size = 2, partialWindows = true) { list ->
                val (flight, transfer, transferTerm) = list.first()
                // A trailing partial window holds the last transfer, whose next flight is the
                // segment's last flight.
                val nextFlight = if (list.size == 2) list.last().first else segment.flights.last()

                // The carrier is null when the flight terms hold no entry for this flight's
                // signature.
                segmentSteps += flight.map(
                    marketingCarrier = flightTermsSegment[flight.signature]?.marketingCarrier
                )
                segmentSteps += transfer.map(
                    previousFlight = flight,
                    transferTerm = transferTerm,
                    nextFlight = nextFlight
                )
            }
        // With one fewer transfer than flights, the last flight never starts a triple, so it is
        // added here. With no transfers it is the only step. An empty flight list throws from
        // last().
        val lastFlight = segment.flights.last()
        segmentSteps += lastFlight.map(
            marketingCarrier = flightTermsSegment[segment.flights.last().signature]?.marketingCarrier
        )
        return segmentSteps
    }

    /**
     * Hints depend on both neighbouring flights and the term, so they are fetched here before the
     * transfer step is built.
     */
    fun Transfer.map(
        previousFlight: Flight,
        transferTerm: TransferTerm,
        nextFlight: Flight
    ): ItinerarySegment.SegmentStep.Transfer {
        return transferSegmentStepMapper(
            transfer = this,
            hints = getTransferHints(
                firstFlight = previousFlight,
                transfer = this,
                transferTerm = transferTerm,
                secondFlight = nextFlight
            )
        )
    }

    fun Flight.map(
        marketingCarrier: Carrier?
    ): ItinerarySegment.SegmentStep.Flight {
        return flightSegmentStepMapper(
            flight = this,
            marketingCarrier = marketingCarrier,
            technicalStops = technicalStops.map(technicalStopMapper::invoke)
        )
    }
}
