/*
 * Which end of the trip a pick is for; history is kept separately per value.
 */
package cyvatix.explore.feature.autocomplete.domain.entity

enum class AutocompleteDirectionType {
    ORIGIN,
    DESTINATION,
}
