/*
 * Copies an additional detail DTO's title and description into the domain entity.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.AdditionalDetailDto
import cyvatix.context.premium.shared.subscription.domain.entity.AdditionalDetail

object AdditionalDetailMapper {

    /**
     * The named arguments title and description select the entity constructor over this function.
     */
    fun AdditionalDetail(dto: AdditionalDetailDto): AdditionalDetail =
        AdditionalDetail(title = dto.title, description = dto.description)
}
