package cyvatix.explore.shared.howtoget.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A sub-block of the guide's own content; [data] is HTML.
 */
@Serializable
@SerialName("custom")
data class CustomBlockDto(val data: String) : HowToGetBlockDto
