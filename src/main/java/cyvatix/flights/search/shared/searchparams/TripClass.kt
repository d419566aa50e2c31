/*
 * Cabin classes, each with a one-letter code, e.g. ECONOMY is "Y".
 */
package cyvatix.flights.search.shared.searchparams

enum class TripClass(val value: String) {
    ECONOMY("Y"),
    PREMIUM_ECONOMY("W"),
    BUSINESS("C"),
    FIRST_CLASS("F"),
}
