package cyvatix.explore.shared.howtoget.data.model

import kotlinx.serialization.Serializable

/**
 * A sub-block of the how-to-get block, told apart by its `type`.
 */
@Serializable
sealed interface HowToGetBlockDto
