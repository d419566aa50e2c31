/*
 * The how-to-get sub-block serialized as "travel_restrictions"; it carries no data.
 */
package cyvatix.explore.shared.howtoget.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("travel_restrictions")
object TravelRestrictionsDto : HowToGetBlockDto
