/*
 * The how-to-get sub-block serialized as "price_chart"; it carries no data.
 */
package cyvatix.explore.shared.howtoget.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("price_chart")
object PriceChartDto : HowToGetBlockDto
