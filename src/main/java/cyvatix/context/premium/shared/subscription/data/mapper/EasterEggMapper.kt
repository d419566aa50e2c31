/*
 * Maps the easter egg DTO to its domain entity by title.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.EasterEggDto
import cyvatix.context.premium.shared.subscription.domain.entity.EasterEgg

object EasterEggMapper {

    fun EasterEgg(dto: EasterEggDto): EasterEgg = EasterEgg(title = dto.title)
}
