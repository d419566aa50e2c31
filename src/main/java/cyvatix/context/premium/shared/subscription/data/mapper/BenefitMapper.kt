/*
 * Copies a benefit DTO's title and description into the domain Benefit.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.BenefitDto
import cyvatix.context.premium.shared.subscription.domain.entity.Benefit

object BenefitMapper {

    fun Benefit(dto: BenefitDto): Benefit = Benefit(title = dto.title, description = dto.description)
}
