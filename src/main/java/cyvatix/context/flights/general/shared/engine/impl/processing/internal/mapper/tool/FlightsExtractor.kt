/*
 * Picks flights from a shared flight list by index.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.tool

import cyvatix.context.flights.general.shared.engine.model.Flight

internal object FlightsExtractor {
    /**
     * Index order and repeats are kept; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    fun extract(indexes: List<Int>, flights: List<Flight>): List<Flight> = indexes.map(flights::get)
}
