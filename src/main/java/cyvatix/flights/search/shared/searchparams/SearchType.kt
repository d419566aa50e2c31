/*
 * The shape of a search: one way, round trip, or anything else.
 */
package cyvatix.flights.search.shared.searchparams

enum class SearchType {
    ONE_WAY,
    ROUND_TRIP,
    COMPLEX,
}
