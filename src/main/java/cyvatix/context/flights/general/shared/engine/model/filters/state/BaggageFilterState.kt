/*
 * Baggage filter options, each paired with its snake_case serialName string.
 */
package cyvatix.context.flights.general.shared.engine.model.filters.state

enum class BaggageFilterState(val serialName: String) {
    FULL_BAGGAGE("full_baggage"),
    HANDBAGS("handbags"),
}
