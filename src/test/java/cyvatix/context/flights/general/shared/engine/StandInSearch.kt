/*
 * Holds the search input shared by the engine tests: fixed search parameters, and a factory that
 * builds a search service from a JSON file and a places CSV under src/main/res/raw.
 */
package cyvatix.context.flights.general.shared.engine

import cyvatix.common.places.service.api.PlacesServiceStandIn
import cyvatix.context.flights.general.shared.engine.impl.service.FlightSearchServiceStandIn
import cyvatix.flights.search.shared.searchparams.Passengers
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.flights.search.shared.searchparams.Segment
import cyvatix.flights.search.shared.searchparams.TripClass
import cyvatix.shared.places.LocationIata
import cyvatix.shared.places.LocationType
import java.io.File
import java.time.LocalDate

/**
 * A one-way search SVO → BER for two adults and a child, answered by the search server stand-in.
 */
internal object StandInSearch {
    /**
     * The tests rely on two adults, one child and no infants, for example in the passenger DTO (2,
     * 1, 0).
     */
    val params = SearchParams(
        segments = listOf(
            Segment(LocalDate.of(2030, 5, 1), LocationIata("SVO"), LocationType.AIRPORT, LocationIata("BER"), LocationType.AIRPORT),
        ),
        passengers = Passengers(adults = 2, children = 1, infants = 0),
        tripClass = TripClass.ECONOMY,
    )

    /**
     * The paths are resolved against the working directory, and both files are read again on each
     * call, so every caller gets its own service instance.
     */
    fun service() = FlightSearchServiceStandIn(
        File("src/main/res/raw/flight_search_stand_in.json").readText(),
        PlacesServiceStandIn.places(File("src/main/res/raw/places_stand_in.csv").readText()),
    )
}
