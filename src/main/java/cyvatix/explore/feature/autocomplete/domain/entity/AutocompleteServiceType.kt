/*
 * The service kinds that a picker entry may stand for.
 */
package cyvatix.explore.feature.autocomplete.domain.entity

enum class AutocompleteServiceType {
    MULTI_CITY,
    ANYWHERE,
    WEEKENDS,
    HOT_TICKETS,
    EVENTS,
}
