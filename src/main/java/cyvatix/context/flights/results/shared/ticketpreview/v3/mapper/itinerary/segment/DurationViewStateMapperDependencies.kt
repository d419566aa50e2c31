/*
 * Exposes the formatter that maps segment durations to their display text.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

interface DurationViewStateMapperDependencies {
    val shortDurationFormatter: ShortDurationFormatter
}
