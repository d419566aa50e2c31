/*
 * Maps a label DTO to the domain Label, flattening the avatar to its url.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.LabelDto
import cyvatix.context.premium.shared.subscription.domain.entity.Label
import cyvatix.context.premium.shared.subscription.domain.entity.LabelType

object LabelMapper {

    /**
     * type matches a LabelType constant name after uppercasing. A null or unknown type gives a
     * null type, never an error.
     */
    fun Label(dto: LabelDto): Label = Label(
        avatarUrl = dto.avatar.url,
        text = dto.text,
        type = LabelType.entries.find { it.name == dto.type?.uppercase() },
    )
}
