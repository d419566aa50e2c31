/*
 * An autocomplete service as shown: its type and the text naming it.
 */
package cyvatix.explore.feature.autocomplete.ui.model

import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteServiceType
import cyvatix.library.android.resource.TextModel

data class ServiceModel(
    val type: AutocompleteServiceType,
    val name: TextModel,
)
