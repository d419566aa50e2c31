/*
 * Where a booking was started from; here only the drawer.
 */
package cyvatix.flights.search.statistics.source

enum class BookingSource {
    DRAWER,
}
