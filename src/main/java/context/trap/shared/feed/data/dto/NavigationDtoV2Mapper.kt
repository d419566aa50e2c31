package context.trap.shared.feed.data.dto

import context.trap.shared.feed.domain.entity.Navigation

/**
 * The inner Navigation(deeplink = ...) call resolves to the entity's constructor, not this
 * function, because the named argument differs.
 */
object NavigationDtoV2Mapper {
    /** No navigation, or one without a deeplink, leads nowhere. */
    fun Navigation(dto: NavigationDtoV2?): Navigation? = dto?.deeplink?.let { Navigation(deeplink = it) }
}
