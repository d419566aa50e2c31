/*
 * Converts one flight leg DTO into a Flight, resolving airport codes against a caller-supplied
 * airport map and the operating carrier against a carrier map. A code missing from the airport map
 * does not stop mapping: getAirport substitutes a placeholder from emptyAirport and logs it with
 * the start params looked up by sign. Dates, equipment, technical stops and tags go to sibling
 * mappers, and their exceptions propagate to the caller.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.SearchApi
import cyvatix.context.flights.general.shared.engine.impl.processing.exception.AirportNotFoundException
import cyvatix.context.flights.general.shared.engine.impl.processing.exception.MappingException
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.date.ZonedDateTimeMapper
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.tool.CarrierExtractor
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableFlight
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.FlightLegDto
import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.FlightNumber
import cyvatix.search.shared.logger.Logger
import cyvatix.search.shared.logger.LoggerApi
import cyvatix.shared.contextstring.ContextString
import cyvatix.shared.places.Airport
import cyvatix.shared.places.City
import cyvatix.shared.places.Coordinates
import cyvatix.shared.places.Country
import cyvatix.shared.places.CountryCode
import cyvatix.shared.places.LocationIata
import java.util.TimeZone

internal object FlightMapper {

    /**
     * Does not throw AirportNotFoundException, since unknown airports become placeholders;
     * failures come from the nested mappers.
     */
    @Throws(MappingException::class)
    fun map(
        sign: String,
        dto: FlightLegDto,
        carriers: Map<CarrierIata, Carrier>,
        airports: Map<LocationIata, Airport>,
    ): Flight {
        // Returns a MutableFlight typed as Flight. The flight number and the carrier both come
        // from the same operating designator; technical stops and tags whose mappers return null
        // are dropped, and a null tag list counts as empty.
        return MutableFlight(
            signature = FlightSignMapper.map(dto.signature),
            origin = LocationIataMapper.map(dto.origin).getAirport(sign, airports),
            destination = LocationIataMapper.map(dto.destination).getAirport(sign, airports),
            departureDateTime = ZonedDateTimeMapper.map(
                localDateTime = dto.localDepartureDateTime,
                timestampMillis = dto.departureUnixTimestamp
            ),
            arrivalDateTime = ZonedDateTimeMapper.map(
                localDateTime = dto.localArrivalDateTime,
                timestampMillis = dto.arrivalUnixTimestamp
            ),
            carrier = CarrierExtractor.extract(dto.operatingCarrierDesignator, carriers),
            flightNumber = FlightNumber(dto.operatingCarrierDesignator.number),
            equipment = EquipmentMapper.map(dto.equipment),
            technicalStops = dto.technicalStops.mapNotNull { TechnicalStopMapper.map(it, airports) },
            tags = dto.tags.orEmpty().mapNotNull { FlightTagMapper.map(it) },
        )
    }

    // An unknown airport is logged and replaced with a placeholder
    fun LocationIata.getAirport(sign: String, airports: Map<LocationIata, Airport>): Airport {
        // The placeholder is returned even if the start params lookup for the log fails, since that
        // lookup is guarded by its own try-catch.
        return airports[this] ?: emptyAirport().also {
            // The exception is created only to be logged and is never thrown, so the caller
            // receives the placeholder instead of an error.
            val exception = AirportNotFoundException(this)
            val params = try {
                SearchApi.get().searchRepository.getStartParams(sign).toString()
            } catch (e: Exception) {
                null
            }
            // Logging runs once per failed lookup, so a missing code used as both origin and
            // destination, or on several legs, produces a separate entry each time.
            LoggerApi.get().logger.log(
                source = Logger::class,
                level = Logger.Level.CRITICAL,
                exception = exception,
                message = " params: $params"
            )
        }
    }

    /**
     * The placeholder keeps the requested code as its iata and as the default name form, so it
     * still shows something readable. Its coordinates are zero, and its city has null names, no
     * airports and the JVM default time zone, so nothing computed from its position or local time
     * reflects the real airport.
     */
    fun LocationIata.emptyAirport(): Airport {
        return Airport(
            name = ContextString(value, null, null, null, null),
            iata = this,
            coordinates = Coordinates(.0, .0),
            city = City(
                iata = LocationIata(""),
                name = ContextString(null, null, null, null, null),
                country = Country(CountryCode(""), ContextString(null, null, null, null, null)),
                timezone = TimeZone.getDefault(),
                airports = emptyList(),
            )
        )
    }
}
