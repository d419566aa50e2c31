/*
 * Builds a place view state from an airport code by passing the code's raw string value straight
 * through.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.place.PlaceViewState
import cyvatix.shared.places.LocationIata

internal fun PlaceViewState(airport: LocationIata): PlaceViewState = PlaceViewState(airport.value)
