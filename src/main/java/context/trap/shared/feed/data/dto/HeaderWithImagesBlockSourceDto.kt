/*
 * Feed block under the serial name header_with_images. Its analytics default to an empty map when
 * the field is absent.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("header_with_images")
data class HeaderWithImagesBlockSourceDto(
    val analytics: Map<String, String> = emptyMap(),
    val block: HeaderWithImagesBlockDto,
) : FeedBlockSourceDto
