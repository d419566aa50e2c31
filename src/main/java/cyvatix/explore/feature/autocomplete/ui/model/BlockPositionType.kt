/*
 * An item's place within its block: alone, first, inner or last.
 */
package cyvatix.explore.feature.autocomplete.ui.model

enum class BlockPositionType {
    SINGLE,
    FIRST,
    INNER,
    LAST,
}
