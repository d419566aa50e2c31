package cyvatix.explore.feature.autocomplete.ui.state

import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteDirectionType

/**
 * A direction's point (origin or destination) that the picker edits.
 */
data class AutocompletePointState(
    val type: AutocompleteDirectionType,
)
