/*
 * Reports whether any segment of a search starts or ends at an airport; a search with no segments
 * yields false.
 */
package cyvatix.context.flights.general.shared.engine.usecase.params

import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.shared.places.LocationType

public class IsAirportSearchUseCase {
	public operator fun invoke(searchParams: SearchParams): Boolean {
		return searchParams.segments.any {
			it.originType == LocationType.AIRPORT || it.destinationType == LocationType.AIRPORT
		}
	}
}
