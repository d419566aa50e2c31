package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType

/**
 * Matches originalName exactly, with case counted. The first match in entries wins.
 */
object AboutBlockTypeMapper {

    /**
     * Null for a block this app doesn't know.
     */
    fun AboutBlockType(name: String): AboutBlockType? = AboutBlockType.entries.find { it.originalName == name }
}
