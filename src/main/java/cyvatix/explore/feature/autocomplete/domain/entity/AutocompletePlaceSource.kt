/*
 * Whether a picker entry came from a search or from history.
 */
package cyvatix.explore.feature.autocomplete.domain.entity

enum class AutocompletePlaceSource {
    SEARCH,
    HISTORY,
}
