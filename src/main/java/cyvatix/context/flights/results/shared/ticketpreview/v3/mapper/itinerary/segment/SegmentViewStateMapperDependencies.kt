/*
 * Gathers the time, calendar, duration and layover mapper dependencies, so one object can feed
 * every segment part mapper.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

interface SegmentViewStateMapperDependencies :
    TimeViewStateMapperDependencies,
    CalendarViewStateMapperDependencies,
    DurationViewStateMapperDependencies,
    LayoversViewStateMapperDependencies
