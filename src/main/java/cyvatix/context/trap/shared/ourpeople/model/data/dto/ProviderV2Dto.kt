package cyvatix.context.trap.shared.ourpeople.model.data.dto

import kotlinx.serialization.Serializable

/**
 * A local author of guide content.
 */
@Serializable
data class ProviderV2Dto(
    val name: String,
)
