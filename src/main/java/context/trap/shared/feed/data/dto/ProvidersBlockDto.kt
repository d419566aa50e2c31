/*
 * Serializable providers block that holds only a required list of providers.
 */
package context.trap.shared.feed.data.dto

import cyvatix.context.trap.shared.ourpeople.model.data.dto.ProviderV2Dto
import kotlinx.serialization.Serializable

@Serializable
data class ProvidersBlockDto(
    val providers: List<ProviderV2Dto>,
)
