/*
 * Sort orders; OrderMapper sends each one as its lower-case name.
 */
package cyvatix.context.flights.general.shared.engine.model

enum class SortType {
    PRICE,
    RATING,
    DURATION,
    DEPARTURE_TIME,
    ARRIVAL_TIME,
}
