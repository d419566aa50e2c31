/*
 * Feed block under the serial name locations_list. Its analytics default to an empty map when the
 * field is missing.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("locations_list")
data class LocationsListBlockSourceDto(
    val analytics: Map<String, String> = emptyMap(),
    val block: LocationsListBlockDto,
) : FeedBlockSourceDto
