/*
 * Header decoded by kotlinx.serialization; a missing subtitle decodes as null.
 */
package cyvatix.context.trap.shared.directions.data.model

import kotlinx.serialization.Serializable

@Serializable
data class HeaderDto(
    val title: String,
    val subtitle: String? = null,
)
