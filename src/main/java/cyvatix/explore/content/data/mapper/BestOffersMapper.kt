/*
 * Converts a best-offers response into domain BestOffers holding the cheapest, cheapest convenient
 * and cheapest direct offers, each null when the response lacks it. Each offer goes through the
 * private Offer factory, which parses ISO date and time strings, turns minute and second counts
 * into Durations, moves the found-at timestamp from UTC to the device zone, and builds segments,
 * layovers and flights with their own factories. The private factories share names with the domain
 * types but take DTOs, so DTO arguments and function references reach them while named-argument
 * calls reach the domain constructors. A malformed date or time string makes parsing throw.
 */
package cyvatix.explore.content.data.mapper

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.explore.content.data.model.bestoffers.BestOfferDto
import cyvatix.explore.content.data.model.bestoffers.BestOffersResponse
import cyvatix.explore.content.data.model.bestoffers.FlightDto
import cyvatix.explore.content.data.model.bestoffers.LayoverDto
import cyvatix.explore.content.data.model.bestoffers.SegmentDto
import cyvatix.explore.content.domain.model.BestOffers
import cyvatix.explore.content.domain.model.Flight
import cyvatix.explore.content.domain.model.Layover
import cyvatix.explore.content.domain.model.Offer
import cyvatix.explore.content.domain.model.Segment
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object BestOffersMapper {

    /**
     * Expects exactly six fractional-second digits and no offset in the text; the attached UTC
     * zone gives ZonedDateTime.parse the zone it needs.
     */
    private val foundAtFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS").withZone(ZoneId.of("Etc/UTC"))

    /**
     * The three offers are mapped independently, so a missing one leaves only its own field null.
     */
    fun BestOffers(bestOffers: BestOffersResponse): BestOffers = BestOffers(
        cheapestOffer = bestOffers.cheapest?.let(::Offer),
        cheapestConvenientOffer = bestOffers.cheapestConvenient?.let(::Offer),
        cheapestDirectOffer = bestOffers.cheapestDirect?.let(::Offer),
    )

    /**
     * durationMins is in minutes, unlike the second-based durations below: a value of 90 gives 1
     * hour 30 minutes. returnDate stays null when the DTO has none.
     */
    private fun Offer(offerDto: BestOfferDto): Offer = Offer(
        value = offerDto.value,
        tripClassType = offerDto.tripClassType,
        showToAffiliates = offerDto.showToAffiliates,
        returnDate = offerDto.returnDate?.let(LocalDate::parse),
        originIata = offerDto.originIata,
        numberOfChanges = offerDto.numberOfChanges,
        gate = offerDto.gate,
        createdAt = convertUtcTimeToLocalTime(offerDto.foundAt),
        duration = Duration.ofMinutes(offerDto.durationMins.toLong()),
        distance = offerDto.distance,
        destinationIata = offerDto.destinationIata,
        departDate = LocalDate.parse(offerDto.departDate),
        isActual = offerDto.isActual,
        isConvenient = offerDto.convenient,
        ticketSign = TicketSign(offerDto.signature),
        segments = createSegments(offerDto),
        airline = offerDto.airline
    )

    private fun createSegments(offerDto: BestOfferDto): List<Segment> =
        mutableListOf<Segment>().apply {
            // Only index 0 keeps the offer's direction; with origin A and destination B, segments
            // at index 0, 1 and 2 become A to B, B to A and B to A. No segments give an empty
            // list.
            offerDto.segments.forEachIndexed { index, segmentDto ->
                var originIata = offerDto.originIata
                var destinationIata = offerDto.destinationIata

                // Segments after the first one go back from the destination
                if (index > 0) {
                    originIata = offerDto.destinationIata
                    destinationIata = offerDto.originIata
                }

                this += Segment(originIata, destinationIata, segmentDto)
            }
        }

    /**
     * Endpoints come from createSegments, not the segment DTO; layovers and flights keep their DTO
     * order.
     */
    private fun Segment(
        departureIata: String,
        arrivalIata: String,
        segmentDto: SegmentDto,
    ): Segment = Segment(
        departureIata = departureIata,
        arrivalIata = arrivalIata,
        departDate = LocalDate.parse(segmentDto.departDate),
        departTime = LocalTime.parse(segmentDto.departTime),
        arrivalDate = LocalDate.parse(segmentDto.arrivalDate),
        arrivalTime = LocalTime.parse(segmentDto.arrivalTime),
        duration = Duration.ofSeconds(segmentDto.durationSeconds.toLong()),
        layovers = segmentDto.layovers.map(::Layover),
        flights = segmentDto.flights.map(::Flight),
    )

    private fun Layover(layoverDto: LayoverDto): Layover = Layover(
        visaRequired = layoverDto.visaRequired,
        night = layoverDto.isNight,
        duration = Duration.ofSeconds(layoverDto.durationSeconds.toLong()),
        countryCode = layoverDto.countryCode,
        at = layoverDto.at,
        to = layoverDto.to,
    )

    /**
     * carrierCode is filled from the operating carrier.
     */
    private fun Flight(flightDto: FlightDto): Flight = Flight(
        originIata = flightDto.originIata,
        destinationIata = flightDto.destinationIata,
        duration = Duration.ofSeconds(flightDto.durationSeconds.toLong()),
        departDate = LocalDate.parse(flightDto.departDate),
        departTime = LocalTime.parse(flightDto.departTime),
        arrivalDate = LocalDate.parse(flightDto.arrivalDate),
        arrivalTime = LocalTime.parse(flightDto.arrivalTime),
        flightNumber = flightDto.flightNumber,
        carrierCode = flightDto.operatingCarrier,
        aircraftCode = flightDto.aircraftCode
    )

    /**
     * The instant is kept and only the wall-clock reading changes: 12:00:00.000000 in UTC becomes
     * 15:00 on a device whose default zone is three hours ahead.
     */
    private fun convertUtcTimeToLocalTime(dateTimeInUtc: String): LocalDateTime {
        return foundAtFormatter
            .let { dateTimeFormatter -> ZonedDateTime.parse(dateTimeInUtc, dateTimeFormatter) }
            .toOffsetDateTime()
            .atZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
    }
}
