/*
 * Maps transfer DTOs to domain transfers, pairing each transfer with the flight before and after
 * it, so transfer i sits between flights i and i+1.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.TransferDto
import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.Transfer
import cyvatix.shared.places.Airport
import cyvatix.shared.places.LocationIata

internal object TransfersMapper {
    @OptIn(ExperimentalStdlibApi::class)
    fun map(
        transfers: List<TransferDto>,
        flights: List<Flight>,
        airports: Map<LocationIata, Airport>
    ): List<Transfer> =
        buildList {
            // Needs flights to hold at least one more entry than transfers; for example, 2
            // transfers read flights 0, 1 and 2, and a shorter flight list throws
            // IndexOutOfBoundsException.
            transfers.forEachIndexed { index, transfer ->
                add(
                    element = TransferMapper.map(
                        dto = transfer,
                        flightBefore = flights[index],
                        flightAfter = flights[index + 1],
                        airports = airports
                    )
                )
            }
        }
}
